package app.strings;

public class StringTable {
    private static final String[] strings = {
            "",
            "",
    };

    // Resolves the given key against this table's entries.
    public static String lookup(long address) {
        return StringResolver.resolve(address, strings);
    }
}
