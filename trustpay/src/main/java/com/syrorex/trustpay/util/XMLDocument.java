package com.syrorex.trustpay.util;

/**
 * 原始XML报文的包装类<br>
 * Holds the raw text, not a tree: getValue cuts the text between tags byte for byte, since
 * signatures are checked over exactly that text.
 */
public class XMLDocument
{
    private String iXMLString = "";

    public XMLDocument(String aXMLString)
    {
        this.iXMLString = aXMLString;
    }

    /**
     * Returns the text between the first <aTag> and the first </aTag>, or null when either is
     * missing or they are out of order. An empty element gives "".
     */
    public XMLDocument getValue(String aTag)
    {
        String tStartTag = "<" + aTag + ">";
        int tStartIndex = this.iXMLString.indexOf(tStartTag);
        int tEndIndex = this.iXMLString.indexOf("</" + aTag + ">");
        if (tStartIndex < 0 || tEndIndex < tStartIndex + tStartTag.length())
        {
            return null;
        }
        return new XMLDocument(this.iXMLString.substring(tStartIndex + tStartTag.length(), tEndIndex));
    }

    /**
     * Same as getValue, with "" in place of null.
     */
    public String getValueNoNull(String aTag)
    {
        XMLDocument tValue = getValue(aTag);
        return tValue == null ? "" : tValue.toString();
    }

    public String toString()
    {
        return this.iXMLString;
    }
}
