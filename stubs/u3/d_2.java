// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package u3;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Ads hashing helper: a(text, algorithm) = hex digest, or null when the algorithm is missing. */
public class d_2 {
    public static String a(String text, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }
}
