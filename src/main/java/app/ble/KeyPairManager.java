package app.ble;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.security.auth.x500.X500Principal;

public class KeyPairManager {
    public static String sharedLabel = "";

    static {
        sharedLabel = StringCipher.applyPairCipherInterned(sharedLabel, '\u001f', '\u00c0', '\u0002');
    }

    /**
     * Generates a key pair under the given alias and returns the encoded public key.
     */
    public static byte[] generatePublicKey(Context ctx, String alias) throws NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(StringCipher.applyPairCipherInterned("", 'e', 'L', '\u0003'));
        keyStore.load(null);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(ctx)
                .setAlias(alias)
                .setSubject(new X500Principal(new StringBuilder(StringCipher.applyPairCipherInterned("", '\u000f', 'O', '\u0003')).append(alias).toString()))
                .build();

        KeyPairGenerator generator = KeyPairGenerator.getInstance(
                StringCipher.applyCharCipherInterned("", '$', '\u0001'),
                StringCipher.applyCharCipherInterned("", 'c', '\u0002'));
        generator.initialize(spec);
        KeyPair pair = generator.generateKeyPair();

        return pair.getPublic().getEncoded();
    }
}
