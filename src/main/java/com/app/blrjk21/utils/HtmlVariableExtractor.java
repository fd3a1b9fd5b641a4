/*
 * Pulls the single-quoted value of a JavaScript var declaration out of page text, such as abc from
 * var token = 'abc';.
 */
package com.app.blrjk21.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlVariableExtractor {

    public static String extractVariableValue(String htmlString, String variableName) {
        if (htmlString == null || variableName == null || variableName.isEmpty()) {
            return null; // 处理无效输入
        }

        // variableName is inserted as regex text; the value cannot contain a quote, and only the
        // first match is returned.
        String regex = "var\\s+" + variableName + "\\s*=\\s*'([^']*)';"; // 构建正则表达式
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(htmlString);

        if (matcher.find()) {
            return matcher.group(1); // 返回第一个匹配组的值 (括号内的内容)
        } else {
            return null; // 没有找到匹配项
        }
    }
}
