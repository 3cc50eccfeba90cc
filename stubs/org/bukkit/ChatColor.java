// Stand-in for the Bukkit API's ChatColor: the colour code helpers.
package org.bukkit;

public final class ChatColor {

    private static final String CODES = "0123456789abcdefklmnor";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for(int i = 0; i + 1 < text.length(); i++) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if(text.charAt(i) == altColorChar && CODES.indexOf(code) >= 0) {
                text.setCharAt(i, '§');
                text.setCharAt(i + 1, code);
            }
        }
        return text.toString();
    }

    /**
     * A null input throws here, whereas Bukkit's stripColor returns null.
     */
    public static String stripColor(String input) {
        return input.replaceAll("(?i)§[" + CODES + "]", "");
    }
}
