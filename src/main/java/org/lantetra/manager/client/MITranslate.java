/*
 * Replaces the base class's language loading. For the built-in lantetra_language directory and
 * then each registered directory, it reads en_US.lang and then the selected language file from the
 * classpath into one map. Later puts win, so registered directories override the built-in one.
 * Directories are added and removed through the static methods and take effect at the next load.
 */
package org.lantetra.manager.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.common.base.Charsets;
import org.apache.commons.io.IOUtils;
import unnamed.Minecraft;
import unnamed.StringTranslate;

public class MITranslate extends StringTranslate {
	private static Pattern pattern;
	private static List<String> translateDirs = new ArrayList();

	@Override
	public void addTranslate(Map table) {
        this.addTranslateMini(table);
    }

	private void addTranslateMini(Map map) {
        String resourcePackName = Minecraft.getMinecraft().gameSettings.language;
        // Copied so that inserting the built-in directory at index 0 leaves the registered list
        // unchanged.
        List<String> dirs = new ArrayList<String>(translateDirs);
        dirs.add(0, "lantetra_language");

        for (String dir : dirs) {
            try {
                // English first, so the selected language overrides it
                this.loadLanguage(map, dir, "en_US.lang");
                if (resourcePackName != null && !resourcePackName.equals("en_US")) {
                    this.loadLanguage(map, dir, resourcePackName + ".lang");
                }
            } catch (IOException e) {
                // A failing directory is reported and skipped, and the remaining directories still
                // load.
                e.printStackTrace();
            }
        }
    }

    private void loadLanguage(Map<String, String> map, String dir, String lang) throws IOException {
        InputStream inputstream = StringTranslate.class.getResourceAsStream("/" + dir + "/" + lang);
        // A missing file is skipped, so a directory may provide only some languages.
        if (inputstream == null) {
            return;
        }
        String line;

        try {
            Iterator iterator = IOUtils.readLines(inputstream, Charsets.UTF_8).iterator();

            while (iterator.hasNext()) {
                line = (String) iterator.next();

                // 35 is '#', which starts a comment line
                if (!line.isEmpty() && line.charAt(0) != 35) {
                    String[] split = line.split("=");

                    // Lines with no '=' or with more than one, such as a=b=c, are dropped, and so
                    // is key= because split removes the empty trailing part.
                    if (split != null && split.length == 2) {
                        // A '|' in a value becomes a newline.
                        map.put(split[0], split[1].replace("|", "\n"));
                    }
                }
            }
        } finally {
            // The stream is closed even when reading fails.
            inputstream.close();
        }
    }

    public static String translate(String key)
    {
    	return instance.translateKey(key);
    }
    public static void addTranslate(String dir){
    	translateDirs.add(dir);
    }
    public static void removeTranslate(String dir){
    	translateDirs.remove(dir);
    }
}
