/*
 * Turns an XML reply into a name-to-text map of the root's direct children, and formats the
 * current time in whole seconds.
 */
package com.zalneno.bigdata.wxapi;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信支付工具: reads WeChat's XML replies, and the time stamp of a pay request.
 */
public class WXUtils {

    /** The child elements of the XML's root, by name. */
    public static Map doXMLParse(String xml) throws JDOMException, IOException {
        Map<String, String> map = new HashMap<>();
        if (xml == null || xml.trim().isEmpty()) {
            // Null or blank input gives an empty map rather than a parse error, while malformed
            // XML still throws JDOMException.
            return map;
        }
        SAXBuilder builder = new SAXBuilder();
        // Every external entity and DTD reads as empty, so a reply makes the app open no file or URL.
        builder.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document document = builder.build(new StringReader(xml));
        // Only direct children are read, with whitespace normalised. Nested elements are not
        // flattened, and a repeated name keeps its last value.
        for (Object child : (List) document.getRootElement().getChildren()) {
            Element element = (Element) child;
            map.put(element.getName(), element.getTextNormalize());
        }
        return map;
    }

    /** 时间戳，单位秒 */
    public static String getCurrentTimeMillis() {
        // Integer division drops the milliseconds: 1999 ms gives "1".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
