package com.tiktok.downloader.crypto;

/**
 * Every field is decoded once, when this class is first used, for example by the first
 * UrlSigner.sign call. Each value is its character codes times 999. The fields are static final
 * but not compile-time constants, so they are never inlined into callers, and editing an array
 * takes effect without recompiling users. Initialization runs in textual order, but no field
 * depends on another. If a decode threw here, initialization would fail with
 * ExceptionInInitializerError, and every later access to any field would fail as well. All arrays
 * are literals, so decode never gets null.
 */
public class StringTable {
    /**
     * This begins with the same codes as signPrefix, then diverges. The two prefixes are not
     * interchangeable.
     */
    public static final String altSignPrefix = StringDecoder.decode(new int[]{103896, 115884, 115884, 111888, 114885, 57942, 46953, 46953, 96903, 111888, 104895, 45954, 115884, 104895, 106893, 115884, 110889, 106893, 117882, 45954, 98901, 110889, 108891, 46953, 96903, 118881, 100899, 108891, 100899, 46953, 117882, 48951, 46953, 111888, 107892, 96903, 120879, 46953, 62937, 117882, 104895, 99900, 100899, 110889, 94905, 104895, 99900, 60939});
    public static final String appIdKey = StringDecoder.decode(new int[]{99900, 100899, 117882, 104895, 98901, 100899, 94905, 104895, 99900});
    public static final String appKeyKey = StringDecoder.decode(new int[]{99900, 100899, 117882, 104895, 98901, 100899, 94905, 115884, 120879, 111888, 100899});
    public static final String deviceKey = StringDecoder.decode(new int[]{96903, 116883, 115884, 103896, 110889, 113886});
    public static final String osKey = StringDecoder.decode(new int[]{108891, 116883, 114885, 104895, 98901});
    public static final String versionKey = StringDecoder.decode(new int[]{111888, 107892, 96903, 120879, 94905, 116883, 113886, 107892});
    public static final String languageKey = StringDecoder.decode(new int[]{116883, 109890, 104895, 112887, 116883, 100899, 94905, 104895, 99900});
    public static final String regionKey = StringDecoder.decode(new int[]{96903, 118881, 100899, 108891, 100899, 94905, 104895, 99900});
    public static final String carrierKey = StringDecoder.decode(new int[]{45954, 111888, 107892, 96903, 120879, 100899, 113886, 44955, 98901, 110889, 109890, 115884, 96903, 104895, 109890, 100899, 113886});
    public static final String networkKey = StringDecoder.decode(new int[]{99900, 96903, 115884, 96903, 44955, 114885, 113886, 98901});
    public static final String timeKey = StringDecoder.decode(new int[]{94905, 113886, 100899, 101898, 107892, 110889, 118881});
    public static final String tokenKey = StringDecoder.decode(new int[]{94905, 111888, 107892, 96903, 120879, 97902, 96903, 98901, 106893});
    public static final String mccKey = StringDecoder.decode(new int[]{114885, 98901, 113886, 104895, 111888, 115884});
    public static final String countryKey = StringDecoder.decode(new int[]{118881, 104895, 109890, 99900, 110889, 118881, 45954, 99900, 96903, 115884, 96903});
    public static final String localeKey = StringDecoder.decode(new int[]{117882, 104895, 99900, 100899, 110889, 94905, 116883, 113886, 107892});
    public static final String schemeA = StringDecoder.decode(new int[]{94905, 51948});
    public static final String hostB = StringDecoder.decode(new int[]{37962, 110889, 114885, 60939, 64935, 75924, 104895, 115884, 100899});
    /**
     * pathC, pathE and pathG use identical arrays, so they decode to equal strings. Change all
     * three together if they must stay equal.
     */
    public static final String pathC = StringDecoder.decode(new int[]{108891, 100899, 115884, 96903, 90909, 111888, 113886, 110889, 111888, 100899, 113886, 115884, 120879, 60939, 33966, 110889, 102897, 57942, 117882, 104895, 99900, 100899, 110889, 57942, 114885, 100899, 98901, 116883, 113886, 100899, 94905, 116883, 113886, 107892, 33966, 92907});
    /**
     * pathD, pathF and pathH are identical to each other, in the same way.
     */
    public static final String pathD = StringDecoder.decode(new int[]{98901, 110889, 109890, 115884, 100899, 109890, 115884});
    public static final String pathE = StringDecoder.decode(new int[]{108891, 100899, 115884, 96903, 90909, 111888, 113886, 110889, 111888, 100899, 113886, 115884, 120879, 60939, 33966, 110889, 102897, 57942, 117882, 104895, 99900, 100899, 110889, 57942, 114885, 100899, 98901, 116883, 113886, 100899, 94905, 116883, 113886, 107892, 33966, 92907});
    public static final String pathF = StringDecoder.decode(new int[]{98901, 110889, 109890, 115884, 100899, 109890, 115884});
    public static final String pathG = StringDecoder.decode(new int[]{108891, 100899, 115884, 96903, 90909, 111888, 113886, 110889, 111888, 100899, 113886, 115884, 120879, 60939, 33966, 110889, 102897, 57942, 117882, 104895, 99900, 100899, 110889, 57942, 114885, 100899, 98901, 116883, 113886, 100899, 94905, 116883, 113886, 107892, 33966, 92907});
    public static final String pathH = StringDecoder.decode(new int[]{98901, 110889, 109890, 115884, 100899, 109890, 115884});
    public static final String pathI = StringDecoder.decode(new int[]{114885, 98901, 113886, 104895, 111888, 115884, 90909, 115884, 120879, 111888, 100899, 60939, 33966, 96903, 111888, 111888, 107892, 104895, 98901, 96903, 115884, 104895, 110889, 109890, 46953, 105894, 114885, 110889, 109890, 33966, 92907});
    public static final String resultKey = StringDecoder.decode(new int[]{85914, 94905, 54945, 49950, 47952, 79920});
    public static final String sepK = StringDecoder.decode(new int[]{116883, 113886, 107892});
    public static final String signatureKey = StringDecoder.decode(new int[]{118881, 104895, 109890, 99900, 110889, 118881, 45954, 94905, 94905, 72927, 77922, 72927, 83916, 94905, 79920, 81918, 78921, 79920, 82917, 94905, 94905, 31968, 60939, 31968});
    public static final String algorithmM = StringDecoder.decode(new int[]{111888, 107892, 96903, 120879, 84915, 113886, 107892});
    public static final String fieldN = StringDecoder.decode(new int[]{96903, 116883, 115884, 103896, 110889, 113886, 77922, 96903, 108891, 100899});
    public static final String pathO = StringDecoder.decode(new int[]{108891, 116883, 114885, 104895, 98901, 72927, 99900});
    public static final String keyP = StringDecoder.decode(new int[]{37962, 96903, 108891, 111888, 58941});
    public static final String emptyQ = StringDecoder.decode(new int[]{45954});
    public static final String rootR = StringDecoder.decode(new int[]{117882, 104895, 99900, 100899, 110889});
    /**
     * One character, placed by UrlSigner between each key=value pair. Changing it changes every
     * pair boundary in the built string.
     */
    public static final String separator = StringDecoder.decode(new int[]{37962});
    /**
     * One character, placed by UrlSigner between a key and its value.
     */
    public static final String pairDelimiter = StringDecoder.decode(new int[]{60939});
    public static final String prefixU = StringDecoder.decode(new int[]{122877});
    public static final String suffixV = StringDecoder.decode(new int[]{75924, 110889, 98901, 96903, 115884, 104895, 110889, 109890});
    public static final String headerW = StringDecoder.decode(new int[]{96903, 118881, 100899, 108891, 100899, 94905, 99900, 100899, 115884, 96903, 104895, 107892});
    public static final String headerX = StringDecoder.decode(new int[]{111888, 107892, 96903, 120879, 94905, 96903, 99900, 99900, 113886});
    public static final String headerY = StringDecoder.decode(new int[]{116883, 113886, 104895});
    /**
     * UrlSigner puts this directly before the caller's url with no separator, so its last
     * character joins the two.
     */
    public static final String signPrefix = StringDecoder.decode(new int[]{103896, 115884, 115884, 111888, 114885, 57942, 46953, 46953, 96903, 111888, 104895, 45954, 115884, 104895, 106893, 115884, 110889, 106893, 117882, 45954, 98901, 110889, 108891, 46953, 96903, 118881, 100899, 108891, 100899, 46953, 117882, 48951, 46953, 96903, 118881, 100899, 108891, 100899, 46953, 99900, 100899, 115884, 96903, 104895, 107892, 46953, 62937, 96903, 118881, 100899, 108891, 100899, 94905, 104895, 99900, 60939});
}
