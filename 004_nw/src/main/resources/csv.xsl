<?xml version="1.0" encoding="UTF-8"?>
<!-- The e-mail report as CSV: one line per element with text, "section","label","text" (section and
     label from the localeText attributes, else the element names). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/">
    <xsl:for-each select="//*[not(*)]">
      <xsl:call-template name="cell">
        <xsl:with-param name="v">
          <xsl:choose>
            <xsl:when test="../@localeText"><xsl:value-of select="../@localeText"/></xsl:when>
            <xsl:otherwise><xsl:value-of select="name(..)"/></xsl:otherwise>
          </xsl:choose>
        </xsl:with-param>
      </xsl:call-template>
      <xsl:text>,</xsl:text>
      <xsl:call-template name="cell">
        <xsl:with-param name="v">
          <xsl:choose>
            <xsl:when test="@localeText"><xsl:value-of select="@localeText"/></xsl:when>
            <xsl:otherwise><xsl:value-of select="name()"/></xsl:otherwise>
          </xsl:choose>
        </xsl:with-param>
      </xsl:call-template>
      <xsl:text>,</xsl:text>
      <xsl:call-template name="cell"><xsl:with-param name="v" select="normalize-space(.)"/></xsl:call-template>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
  </xsl:template>
  <xsl:template name="cell">
    <xsl:param name="v"/>
    <xsl:text>"</xsl:text>
    <xsl:call-template name="quote"><xsl:with-param name="s" select="string($v)"/></xsl:call-template>
    <xsl:text>"</xsl:text>
  </xsl:template>
  <xsl:template name="quote">
    <xsl:param name="s"/>
    <xsl:choose>
      <xsl:when test="contains($s, '&quot;')">
        <xsl:value-of select="substring-before($s, '&quot;')"/><xsl:text>""</xsl:text>
        <xsl:call-template name="quote"><xsl:with-param name="s" select="substring-after($s, '&quot;')"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="$s"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
