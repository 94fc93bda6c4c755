package com.prisazo.kasturba.utils;

public class StringUtil {

    /**
     * The initials shown in place of a photo: the first letters of the first two words, upper case
     * ("ravi kumar" gives "RK"). Null or blank text gives "".
     */
    public static String textProfile(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < words.length && i < 2; i++) {
            initials.append(Character.toUpperCase(words[i].charAt(0)));
        }
        return initials.toString();
    }

    /**
     * Each word with its first letter upper case and the rest lower case. Null gives "".
     */
    public static String ToTitleCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
