// Stand-in for the R8-outlined StringBuilder tail: appends two strings and returns the text.
package text;

public final class StringBuilders {
    public static String appendAndToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
