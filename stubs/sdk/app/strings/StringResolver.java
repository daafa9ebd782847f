/*
 * Stand-in for the runtime of the outside tool that hid the app's strings (StringTable.lookup calls it).
 * It decodes nothing: it answers only the keys that a setting names, each by the system property
 * "app.strings.<key>" (for example -Dapp.strings.-8689708674924795949=http://127.0.0.1:8080/), and
 * null for every other key.
 */
package app.strings;

final class StringResolver {
    private StringResolver() {
    }

    static String resolve(long key, String[] table) {
        return System.getProperty("app.strings." + key);
    }
}
