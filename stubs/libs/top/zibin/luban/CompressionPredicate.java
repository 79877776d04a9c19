// Stand-in for the Luban library (CompressionPredicate), written for this app.
package top.zibin.luban;

/** Decides whether a file is compressed (true) or passed through unchanged (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
