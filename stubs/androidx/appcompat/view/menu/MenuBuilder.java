// Stand-in for androidx.appcompat MenuBuilder; menu callbacks are only handed it.
package androidx.appcompat.view.menu;

public class MenuBuilder {
}
