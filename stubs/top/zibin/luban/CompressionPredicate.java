// Stand-in for the Luban library (top.zibin.luban, not served by any registry here): decides whether a file is
// compressed (true) or passed through unchanged (false).
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
