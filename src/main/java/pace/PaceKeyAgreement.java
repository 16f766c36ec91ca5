/*
 * Runs elliptic-curve Diffie-Hellman over a prime curve, with a generator mapped from a nonce.
 * Calls must come in order. First set nonce. generatePublicKey then picks privateScalar and
 * returns its uncompressed point. mapGenerator combines the nonce and the peer's mapping point
 * into a new generator and picks secretScalar. deriveSharedSecret finally multiplies the peer's
 * second point by secretScalar and keeps the x coordinate. Each step reads the scalar that the
 * previous step stored.
 */
package pace;

import app.common.AbstractKeyAgreement;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Random;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class PaceKeyAgreement extends AbstractKeyAgreement
{
  public final ECCurve.Fp curve;
  public final ECPoint generator;
  public final SecureRandom random = new SecureRandom();
  public BigInteger privateScalar = null;
  public BigInteger secretScalar = null;
  public ECPoint peerPoint = null;
  
  public PaceKeyAgreement(X9ECParameters parameters)
  {
    nonce = null;
    sharedSecret = null;
    generator = parameters.getG();
    curve = ((ECCurve.Fp)parameters.getCurve());
    random.setSeed(new Random().nextLong());
  }
  
  public final byte[] generatePublicKey()
  {
    // The scalar is the field size in whole bytes, for example 32 random bytes for a 256-bit field
    // and 65 for 521 bits.
    byte[] randomBytes = new byte[curve.getFieldSize() / 8];
    random.nextBytes(randomBytes);
    privateScalar = new BigInteger(1, randomBytes);
    return generator.multiply(privateScalar).getEncoded(false);
  }
  
  public final byte[] deriveSharedSecret(byte[] encodedPoint)
  {
    peerPoint = decodePeerPoint(encodedPoint);
    // The x coordinate at full field length, leading zero bytes kept, as the KDF expects
    byte[] secret = ((ECPoint.Fp)peerPoint.multiply(secretScalar)).normalize().getXCoord().getEncoded();
    sharedSecret = secret;
    return secret;
  }
  
  public final byte[] mapGenerator(byte[] encodedPoint)
  {
    ECPoint point = (ECPoint.Fp)decodePeerPoint(encodedPoint);
    // nonce must already hold the decrypted nonce bytes, which are read here as an unsigned
    // integer.
    BigInteger nonceValue = new BigInteger(1, (byte[])this.nonce);
    // New generator built from the nonce and the peer's mapping point
    ECPoint mappedGenerator = generator.multiply(nonceValue).add(point.multiply(privateScalar));
    if (mappedGenerator.isInfinity()) {
      throw new IllegalArgumentException("Mapped generator is the point at infinity");
    }
    byte[] randomBytes = new byte[curve.getFieldSize() / 8];
    random.nextBytes(randomBytes);
    secretScalar = new BigInteger(1, randomBytes);
    return mappedGenerator.multiply(secretScalar).getEncoded(false);
  }
  
  private ECPoint decodePeerPoint(byte[] encodedPoint)
  {
    ECPoint point = curve.decodePoint(encodedPoint);
    // Rejects the point at infinity and points that fail curve validation, before any
    // multiplication.
    if (point.isInfinity() || !point.isValid()) {
      throw new IllegalArgumentException("EC point is not a valid point on the curve");
    }
    return point;
  }
  
  static
  {
    // Registers the Bouncy Castle provider first in the JCA provider list when the class loads.
    Security.insertProviderAt(new BouncyCastleProvider(), 1);
  }
}
