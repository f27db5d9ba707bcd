<?xml version="1.0" encoding="UTF-8"?>
<!-- The e-mail report as plain text: each element with text gives a line "label: text" (label from its
     localeText attribute when it has one), each element with children a heading line. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:apply-templates select="*"/>
  </xsl:template>
  <xsl:template match="*[*]">
    <xsl:if test="@localeText">
      <xsl:text>&#10;</xsl:text><xsl:value-of select="@localeText"/><xsl:text>&#10;</xsl:text>
    </xsl:if>
    <xsl:apply-templates select="*"/>
  </xsl:template>
  <xsl:template match="*[not(*)]">
    <xsl:if test="@localeText">
      <xsl:value-of select="@localeText"/><xsl:text>: </xsl:text>
    </xsl:if>
    <xsl:value-of select="normalize-space(.)"/>
    <xsl:text>&#10;</xsl:text>
  </xsl:template>
</xsl:stylesheet>
