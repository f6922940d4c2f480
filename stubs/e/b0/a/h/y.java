// Stand-in for a minified library's keyed text lookup.
package e.b0.a.h;

import java.util.Map;

public class y {

    private final Map<String, String> texts;
    private final String defaultText;

    public y(Map<String, String> texts, String defaultText) {
        this.texts = texts;
        this.defaultText = defaultText;
    }

    // The text stored under key.
    public String c(String key) {
        return texts.get(key);
    }

    // The default text.
    public String b() {
        return defaultText;
    }
}
