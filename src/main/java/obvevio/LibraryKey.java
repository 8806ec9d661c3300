/*
 * Immutable pair of a package name and a library name, usable as a map or set key. equals() and
 * hashCode() both accept null in either field and stay consistent with each other.
 */
package obvevio;

import text.StringBuilders;

public final class LibraryKey {

    public final String packageName;

    public final String libraryName;

    public LibraryKey(String packageName, String libraryName) {
        this.packageName = packageName;
        this.libraryName = libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryKey) {
            LibraryKey libraryKey = (LibraryKey) obj;
            String str;
            String str2;
            // Each field matches when both references are identical, which includes both null, or
            // when a non-null field equals the other; a null field never matches a non-null one.
            if ((this.packageName == libraryKey.packageName || ((str = this.packageName) != null && str.equals(libraryKey.packageName))) && (this.libraryName == libraryKey.libraryName || ((str2 = this.libraryName) != null && str2.equals(libraryKey.libraryName)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.packageName;
        // Computes hash(packageName) * 37 + hash(libraryName), with null counting as 0; for
        // example, both fields null give 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 37;
        String str2 = this.libraryName;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndToString(new StringBuilder("[packageName=").append(this.packageName).append(",libraryName="), this.libraryName, "]");
    }
}
