package com.oblerel.andro.monitor.blockchain;

import java.util.regex.Pattern;

/**
 * Turns IPFS image references into gateway URLs.
 */
public class IPFSUtils {

    private static final String GATEWAY = System.getProperty("ipfs.gateway", "https://ipfs.io");

    private static final String IPFS_SCHEME = "ipfs://";
    private static final String IPFS_PREFIX = "ipfs/";

    /** A CIDv0 (base58, "Qm" and 44 more characters) or a base32 CIDv1 ("b..."), optionally with a path. */
    private static final Pattern BARE_CID = Pattern.compile("^(Qm[1-9A-HJ-NP-Za-km-z]{44}|b[a-z2-7]{50,})(/.*)?$");

    public IPFSUtils() {
    }

    /**
     * "ipfs://&lt;cid&gt;", "ipfs://ipfs/&lt;cid&gt;" and a bare CID become GATEWAY/ipfs/&lt;cid&gt;; anything
     * else (http(s) or data: URLs) is returned as given. Null or empty gives null.
     */
    public String getImageUrl(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        String path;
        if (s.startsWith(IPFS_SCHEME)) {
            path = s.substring(IPFS_SCHEME.length());
            if (path.startsWith(IPFS_PREFIX)) {
                path = path.substring(IPFS_PREFIX.length());
            }
            if (path.isEmpty()) {
                return null;
            }
        } else if (BARE_CID.matcher(s).matches()) {
            path = s;
        } else {
            return s;
        }
        return GATEWAY + "/ipfs/" + path;
    }
}
