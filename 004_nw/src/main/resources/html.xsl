<?xml version="1.0" encoding="UTF-8"?>
<!-- The e-mail report as HTML: an element with children is a section (heading from its localeText
     attribute), an element with text a line "label: text". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/">
    <html><body><xsl:apply-templates select="*"/></body></html>
  </xsl:template>
  <xsl:template match="*[*]">
    <div>
      <xsl:if test="@localeText"><h3><xsl:value-of select="@localeText"/></h3></xsl:if>
      <xsl:apply-templates select="*"/>
    </div>
  </xsl:template>
  <xsl:template match="*[not(*)]">
    <p>
      <xsl:if test="@localeText"><b><xsl:value-of select="@localeText"/></b><xsl:text>: </xsl:text></xsl:if>
      <xsl:value-of select="normalize-space(.)"/>
    </p>
  </xsl:template>
</xsl:stylesheet>
