package app.crypto.core;

public class Crypto
{
    public static final String ALGORITHM = "AES";
    /**
     * Block mode without an IV, as ImageUtils.decrypt initialises the cipher with the key alone.
     */
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
}
