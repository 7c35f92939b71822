<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:param name="MIN"/>
	<xsl:param name="TAG"/>
	<xsl:template match="/">
		<Root>
			<Dataset>
				<xsl:for-each select="Root/Dataset/Row[@SCORE &gt;= $MIN]">
					<Row NAME="{@NAME}" TAG="{$TAG}"/>
				</xsl:for-each>
			</Dataset>
		</Root>
	</xsl:template>
</xsl:stylesheet>
