package com.app.blrjk21.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    // Runs to the next whitespace, so markup glued to the link (e.g. "<br") stays in the match;
    // callers cut it off at "<".
    private static final Pattern URL_PATTERN = Pattern.compile("https?://\\S+");

    /**
     * @return the first http or https link in text, or "" when there is none
     */
    public static String getUrl(String text) {
        // Pattern.matcher throws on null text.
        Matcher matcher = URL_PATTERN.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
