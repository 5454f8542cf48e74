/*
 * Stand-in for com.github.kevinsawicki.halligan.Link (Halligan HAL library, not served): one HAL
 * link object, read by Gson from a rel in "_links".
 */
package com.github.kevinsawicki.halligan;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A HAL link. The public fields carry the JSON names of the link object.
 */
public class Link implements Serializable {

    private static final long serialVersionUID = 1L;

    /** A URI template expression such as {id} or {?page,size}. */
    private static final Pattern TEMPLATE_EXPRESSION = Pattern.compile("\\{[^}]*\\}");

    public String href;

    public String hreflang;

    public String name;

    public String profile;

    public boolean templated;

    public String title;

    public String type;

    /** For Gson, which fills the fields from JSON. */
    public Link() {
    }

    public Link(String href, String hreflang, String name, String profile, boolean templated,
                String title, String type) {
        this.href = href;
        this.hreflang = hreflang;
        this.name = name;
        this.profile = profile;
        this.templated = templated;
        this.title = title;
        this.type = type;
    }

    /**
     * The href as a usable URI. A templated href is expanded with no variables set, so each
     * template expression expands to nothing (RFC 6570). Other hrefs are returned as they are.
     */
    public String expandHref() {
        if (!templated || href == null) {
            return href;
        }
        return TEMPLATE_EXPRESSION.matcher(href).replaceAll("");
    }
}
