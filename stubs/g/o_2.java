// Stand-in for androidx.appcompat MenuBuilder (R8 name o_2), which menu callbacks are only handed.
package g;

public class o_2 {
}
