// Stand-in for the DNIe library's key store and its JCA signature: what the reader hands the app
// (getCanToStore) after a read. Certificates come from the card a test presented; its private keys
// are references that never leave the card (no encoding). A signature with one (SHA1withRSA or
// SHA256withRSA, chosen by JCA for these keys) needs the DNIe password: the one given to getKey,
// else the one the app's PasswordUI dialog answers. Any other than the card's PIN fails the
// signature with the library's wrong-PIN error (BadPinException as its cause).
package es.gob.fnmt.dniedroid.nfc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

import es.gob.fnmt.dniedroid.gui.PasswordUI;
import es.gob.jmulticard.card.BadPinException;

final class DnieKeyStore extends KeyStoreSpi {
    private static final String PROVIDER = "DNIeCard";
    private final KeyStore card;
    private final String pin;

    private DnieKeyStore(KeyStore card, String pin) {
        this.card = card;
        this.pin = pin;
    }

    /** The key store of the card holding these keys and certificates, guarded by the PIN. */
    static KeyStore open(KeyStore card, String pin) throws GeneralSecurityException, IOException {
        Provider provider = Security.getProvider(PROVIDER);
        if (provider != null && provider.getClass() != CardProvider.class) {
            Security.removeProvider(PROVIDER); // registered from another class loader
            provider = null;
        }
        if (provider == null) {
            provider = new CardProvider();
            Security.addProvider(provider);
        }
        KeyStore store = new KeyStore(new DnieKeyStore(card, pin), provider, "DNIe") { };
        store.load(null, null);
        return store;
    }

    private interface Read<T> {
        T from(KeyStore card) throws KeyStoreException;
    }

    private <T> T read(Read<T> read) {
        try {
            return read.from(card);
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
        Key key;
        try {
            key = card.getKey(alias, password);
        } catch (KeyStoreException e) {
            throw new UnrecoverableKeyException(e.getMessage());
        }
        return key instanceof PrivateKey ? new CardKey((PrivateKey) key, password, pin) : key;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return read(c -> c.getCertificateChain(alias));
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return read(c -> c.getCertificate(alias));
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        return read(c -> c.getCreationDate(alias));
    }

    @Override
    public Enumeration<String> engineAliases() {
        return read(KeyStore::aliases);
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return read(c -> c.containsAlias(alias));
    }

    @Override
    public int engineSize() {
        return read(KeyStore::size);
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return read(c -> c.isKeyEntry(alias));
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return read(c -> c.isCertificateEntry(alias));
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        return read(c -> c.getCertificateAlias(cert));
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("The DNIe is read only");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("The DNIe is read only");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        throw new KeyStoreException("The DNIe is read only");
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        throw new KeyStoreException("The DNIe is read only");
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("The DNIe is read only");
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        // read by the reader already
    }

    /** A private key on the card, with the password it was asked for with (null: none given). */
    static final class CardKey implements PrivateKey {
        final transient PrivateKey key;
        final transient char[] password;
        final String pin;

        CardKey(PrivateKey key, char[] password, String pin) {
            this.key = key;
            this.password = password;
            this.pin = pin;
        }

        @Override
        public String getAlgorithm() {
            return key.getAlgorithm();
        }

        @Override
        public String getFormat() {
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    /** Signs on the card once the password matches its PIN. */
    static final class CardSignature extends SignatureSpi {
        private final String algorithm;
        private final ByteArrayOutputStream data = new ByteArrayOutputStream();
        private CardKey key;

        CardSignature(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
            if (!(privateKey instanceof CardKey)) {
                throw new InvalidKeyException("Not a DNIe key");
            }
            key = (CardKey) privateKey;
            data.reset();
        }

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
            throw new InvalidKeyException("The DNIe only signs");
        }

        @Override
        protected void engineUpdate(byte b) {
            data.write(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) {
            data.write(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            char[] password = key.password != null ? key.password : PasswordUI.askPassword(-1);
            byte[] signed = data.toByteArray();
            data.reset();
            if (password == null || !new String(password).equals(key.pin)) {
                throw new SignatureException(new BadPinException());
            }
            try {
                Signature signature = Signature.getInstance(algorithm);
                signature.initSign(key.key);
                signature.update(signed);
                return signature.sign();
            } catch (GeneralSecurityException e) {
                throw new SignatureException(e);
            }
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            throw new SignatureException("The DNIe only signs");
        }

        @Override
        @Deprecated
        protected void engineSetParameter(String param, Object value) {
            throw new InvalidParameterException(param);
        }

        @Override
        @Deprecated
        protected Object engineGetParameter(String param) {
            return null;
        }
    }

    /** Offers CardSignature for the card's keys only; other keys go to the other providers. */
    static final class CardProvider extends Provider {
        CardProvider() {
            super(PROVIDER, "1.0", "Signatures with the keys of a DNIe");
            for (String algorithm : new String[]{"SHA1withRSA", "SHA256withRSA"}) {
                putService(new Service(this, "Signature", algorithm, CardSignature.class.getName(), null, null) {
                    @Override
                    public boolean supportsParameter(Object parameter) {
                        return parameter instanceof CardKey;
                    }

                    @Override
                    public Object newInstance(Object parameter) {
                        return new CardSignature(algorithm);
                    }
                });
            }
        }
    }
}
