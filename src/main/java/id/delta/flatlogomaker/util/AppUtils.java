/*
 * Shared helpers for server URLs, the app's folders on external storage and timestamped names. The
 * URL methods build request addresses, the three directory methods place folders under
 * FLAT_LOGO_MAKER on the external storage root, and createTimestampName builds a name prefixed
 * with FLM_.
 */
package id.delta.flatlogomaker.util;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    public static String[] encodedParts = {
            "Y2EtYXBwLXB1Yi0=",
            "NDgxMjE2NDg5OTc2NzExOQ==",
            "fjYzNTEyMDEzODU=",
            "Lzc4Mjc5MzQ1ODM=",
            "LzkxODk3MDg5ODU=",
            "Lzc2NzkwODE5NTU="
    };

    public static String getLogoListUrl() {
        return serverUrl("https://content.example/studio/api/master/flatlogomaker/flatlogomaker.json");
    }

    /**
     * Puts the badge server named by the system property flatlogomaker.server, when it is set, in
     * place of the base https://content.example.
     */
    public static String serverUrl(String url) {
        // replace swaps every occurrence, not only the prefix. With the property unset, the
        // fallback equals the base and the URL comes back unchanged.
        return url.replace("https://content.example",
                System.getProperty("flatlogomaker.server", "https://content.example"));
    }

    public static String getCustomsDir() {
        // Paths are built only as strings; nothing here creates the folders.
        return Environment.getExternalStorageDirectory().toString() + "/FLAT_LOGO_MAKER/Customs";
    }

    public static String getLogosDir() {
        return Environment.getExternalStorageDirectory().toString() + "/FLAT_LOGO_MAKER/Logos";
    }

    public static String getFontsDir() {
        return Environment.getExternalStorageDirectory().toString() + "/FLAT_LOGO_MAKER/Fonts";
    }

    public static String createTimestampName() {
        String tagName = "";
        try {
            // MMdd_HHmmss gives two-digit month, day, hour, minute and second with no year, so two
            // calls within the same second return the same name. If formatting throws, the result
            // is FLM_ alone.
            tagName = new SimpleDateFormat("MMdd_HHmmss", Locale.getDefault()).format(new Date());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "FLM_" + tagName;
    }
}
