// Stand-in for androidx.appcompat MenuBuilder, kept in package g where its callers name it; menu callbacks are only
// handed it.
package g;

public class MenuBuilder {
}
