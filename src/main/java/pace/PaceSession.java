/*
 * Runs PACE against a card through a CardTransceiver and leaves secure messaging in place on
 * success. initPace must come first: it records the password, protocol OID and parameter id, picks
 * the named curve and the cipher, and builds a PaceKeyAgreement. performPace then sends a setup
 * command and four general-authenticate exchanges: fetch and decrypt the nonce, swap mapping keys,
 * swap ephemeral keys on the mapped generator, and swap authentication tokens. Session keys come
 * from the shared secret. The secure messaging object goes onto the transceiver only after the
 * card's token matches the one computed locally.
 */
package pace;

import card.CardTransceiver;

import cipher.PaceCipher;

import de.tsenger.androsmex.d.d.d_2;
import de.tsenger.androsmex.d.d.e_2;
import de.tsenger.androsmex.d.d.f_2;

import java.io.IOException;

import messaging.SecureMessaging;
import messaging.SecureMessagingException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERApplicationSpecific;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

import pacedata.AuthenticationData;
import pacedata.AuthorizationData;
import pacedata.PaceInfo;
import pacedata.PaceProtocols;

public final class PaceSession {
   public final CardTransceiver transceiver;
   public SecureMessaging secureMessaging;
   public d_2 passwordType;
   /**
    * Passed to PaceCipher.deriveKey. It is 1 for the 3DES and AES-128 OIDs, 2 for AES-192 and 3
    * for AES-256.
    */
   public int cipherType;
   public e_2 authenticationType = e_2.NONE;
   public ASN1ObjectIdentifier protocolOid;
   public X9ECParameters domainParameters = null;
   public PaceKeyAgreement keyAgreement = null;
   public PaceCipher cipherInfo = null;
   public byte[] sharedSecret = null;
   /**
    * Filled from the last response only when an authentication type other than NONE was requested.
    */
   public byte[] chipAuthToken = null;
   public byte[] passwordBytes;
   /**
    * Reused in the setup command under context tag 4 when an authentication type is set.
    */
   private ASN1Integer paceParameterId;

   public PaceSession(CardTransceiver transceiver) {
      this.transceiver = transceiver;
   }

   /**
    * Wraps data in an AuthenticationData with tag 1, 3 or 5 for types 0, 1 and 2, and parses the
    * response into a new AuthenticationData. Only type 2 turns chaining off, so it must be the
    * final step. Null data sends an empty object with chaining on and ignores the type. Any other
    * type with data throws PaceException.
    */
   public final AuthenticationData sendGeneralAuthenticate(int dataType, byte[] data) throws IOException, SecureMessagingException, PaceException {
      boolean chaining = true;
      Object authData;
      if(data == null) {
         authData = new AuthenticationData();
      } else {
         byte tag;
         if(dataType != 0) {
            if(dataType != 1) {
               if(dataType != 2) {
                  throw new PaceException("Authentication data type not valid");
               }

               tag = 5;
               chaining = false;
            } else {
               tag = 3;
            }
         } else {
            tag = 1;
         }

         authData = new AuthenticationData(tag, data);
      }

      de.tsenger.androsmex.d.d.a_2 command = new de.tsenger.androsmex.d.d.b_2(chaining, (AuthenticationData)authData);
      command.a(this.transceiver);
      return new AuthenticationData(command.b());
   }

   public final void initPace(PaceInfo info, String password, e_2 authType) {
      this.passwordType = d_2.CAN;
      this.authenticationType = authType;
      this.protocolOid = info.protocol;
      // getBytes with no charset argument uses the platform default encoding.
      this.passwordBytes = password.getBytes();
      ASN1Integer parameterId = info.parameterId;
      this.paceParameterId = parameterId;
      // A null parameter id makes the switch below unbox null and throw NullPointerException.
      Integer curveId = parameterId == null ? null : parameterId.getValue().intValue();

      Object curveParameters;
      // Ids 8 to 18 select SEC or Brainpool named curves; any other id leaves the parameters null.
      switch (curveId) {
         case 8:
            curveParameters = SECNamedCurves.getByOID(SECObjectIdentifiers.secp192r1);
            break;
         case 9:
            curveParameters = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP192r1);
            break;
         case 10:
            curveParameters = SECNamedCurves.getByOID(SECObjectIdentifiers.secp224r1);
            break;
         case 11:
            curveParameters = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP224r1);
            break;
         case 12:
            curveParameters = SECNamedCurves.getByOID(SECObjectIdentifiers.secp256r1);
            break;
         case 13:
            curveParameters = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP256r1);
            break;
         case 14:
            curveParameters = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP320r1);
            break;
         case 15:
            curveParameters = SECNamedCurves.getByOID(SECObjectIdentifiers.secp384r1);
            break;
         case 16:
            curveParameters = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP384r1);
            break;
         case 17:
            curveParameters = TeleTrusTNamedCurves.getByOID(TeleTrusTObjectIdentifiers.brainpoolP512r1);
            break;
         case 18:
            curveParameters = SECNamedCurves.getByOID(SECObjectIdentifiers.secp521r1);
            break;
         default:
            curveParameters = null;
      }

      this.domainParameters = (X9ECParameters)curveParameters;
      this.keyAgreement = new PaceKeyAgreement(this.domainParameters);
      // Key length and cipher follow from the protocol OID
      if(!this.protocolOid.equals(PaceProtocols.PACE_3DES_1) && !this.protocolOid.equals(PaceProtocols.PACE_3DES_3) && !this.protocolOid.equals(PaceProtocols.PACE_3DES_2) && !this.protocolOid.equals(PaceProtocols.PACE_3DES_4)) {
         if(!this.protocolOid.equals(PaceProtocols.PACE_AES128_1) && !this.protocolOid.equals(PaceProtocols.PACE_AES128_3) && !this.protocolOid.equals(PaceProtocols.PACE_AES128_2) && !this.protocolOid.equals(PaceProtocols.PACE_AES128_4)) {
            if(!this.protocolOid.equals(PaceProtocols.PACE_AES192_1) && !this.protocolOid.equals(PaceProtocols.PACE_AES192_3) && !this.protocolOid.equals(PaceProtocols.PACE_AES192_2) && !this.protocolOid.equals(PaceProtocols.PACE_AES192_4)) {
                if(this.protocolOid.equals(PaceProtocols.PACE_AES256_1) || this.protocolOid.equals(PaceProtocols.PACE_AES256_3) || this.protocolOid.equals(PaceProtocols.PACE_AES256_2) || this.protocolOid.equals(PaceProtocols.PACE_AES256_4)) {
                   this.cipherType = 3;
                   this.cipherInfo = new PaceCipher(0);
                }
            } else {
               this.cipherType = 2;
               this.cipherInfo = new PaceCipher(0);
            }
         } else {
            this.cipherType = 1;
            this.cipherInfo = new PaceCipher(0);
         }
      } else {
         this.cipherType = 1;
         this.cipherInfo = new PaceCipher(1);
      }

   }

   /**
    * Builds a DER application-specific object 73 holding the protocol OID and, under implicit
    * context tag 6, the key re-encoded as an uncompressed point. It then MACs that object to 8
    * bytes with the given key. Returns null when no PaceKeyAgreement is set, as before initPace.
    */
   public final byte[] computeAuthToken(byte[] macKey, byte[] publicKey) {
      byte[] token = null;
      if(this.keyAgreement instanceof PaceKeyAgreement) {
         ECPoint point = ((ECCurve.Fp)this.domainParameters.getCurve()).decodePoint(publicKey);
         ASN1ObjectIdentifier oid = this.protocolOid;
         ASN1EncodableVector vector = new ASN1EncodableVector();
         vector.add(oid);
         vector.add(new DERTaggedObject(false, 6, new DEROctetString(point.getEncoded(false))));
         PaceCipher cipher = this.cipherInfo;

         byte[] authInput = null;
         try {
            authInput = (new DERApplicationSpecific(73, vector)).toASN1Primitive().getEncoded("DER");
         } catch (IOException e) {
            e.printStackTrace();
         }

         // Algorithm 0 uses AES-CMAC cut to 64 bits. Any other value uses the DES retail MAC (ISO
         // 9797-1 algorithm 3) with ISO 7816-4 padding.
         switch (cipher.algorithm) {
            case 0: {
               AESEngine aesEngine = new AESEngine();
               CMac cmac = new CMac(aesEngine, 64);
               cmac.init(new KeyParameter(macKey));
               cmac.update(authInput, 0, authInput.length);
               token = new byte[8];
               cmac.doFinal(token, 0);
               break;
            }
            default: {
               DESEngine desEngine = new DESEngine();
               ISO9797Alg3Mac retailMac = new ISO9797Alg3Mac(desEngine, 64, new ISO7816d4Padding());
               retailMac.init(new KeyParameter(macKey));
               retailMac.update(authInput, 0, authInput.length);
               token = new byte[8];
               retailMac.doFinal(token, 0);
               break;
            }
         }
      }

      return token;
   }

   public final void performPace() throws IOException, SecureMessagingException, PaceException {
      f_2 mseCommand = new f_2(1);
      ASN1ObjectIdentifier oid = this.protocolOid;
      // Implicit context tag 0 carries the protocol OID in the setup command.
      DERTaggedObject taggedOid = new DERTaggedObject(false, 0, oid);
      mseCommand.o = taggedOid.getEncoded("DER");
      mseCommand.d(this.passwordType);
      // With an authentication type set, the command also carries the parameter id, plus a
      // template under application tag 76 holding a role OID and authorization bytes.
      if(this.authenticationType != e_2.NONE) {
         mseCommand.q = (new DERTaggedObject(false, 4, this.paceParameterId)).getEncoded("DER");
         byte[] chatBytes;
         // Cases go by the constant's ordinal position, so reordering the enum's constants changes
         // which role and bytes are sent.
         switch (this.authenticationType.ordinal()) {
            case 0:
               chatBytes = new byte[]{(byte)0, (byte)2, (byte)-1, (byte)-1, (byte)-1};
               oid = PaceProtocols.AUTHENTICATION_TERMINAL_ROLE;
               break;
            case 1:
               chatBytes = new byte[]{(byte)35};
               oid = PaceProtocols.INSPECTION_SYSTEM_ROLE;
               break;
            case 2:
               chatBytes = new byte[]{(byte)2};
               oid = PaceProtocols.SIGNATURE_TERMINAL_ROLE;
               break;
            default:
               chatBytes = null;
               oid = null;
         }

         AuthorizationData chatData = new AuthorizationData(chatBytes);
         ASN1EncodableVector chatVector = new ASN1EncodableVector();
         chatVector.add(oid);
         chatVector.add(chatData);
         mseCommand.r = (new DERApplicationSpecific(76, chatVector)).getEncoded("DER");
      }

      this.transceiver.a(mseCommand);
      // The first exchange sends no data and reads the encrypted nonce from response object 0.
      byte[] nonce = this.sendGeneralAuthenticate(0, null).getData(0);
      // Derives a key from the password with third argument 3 and decrypts the nonce with it. The
      // plain nonce becomes the key agreement's mapping input.
      byte[] keySeed = PaceCipher.deriveKey(this.cipherType, this.passwordBytes, 3);
      byte[] piccKey = this.cipherInfo.decrypt(keySeed, nonce);
      PaceKeyAgreement keyAgreement = this.keyAgreement;
      keyAgreement.nonce = piccKey;
      // Our mapping key goes out as type 0, and response object 2 holds the card's mapping point.
      byte[] mappedGeneratorPublicKey = keyAgreement.generatePublicKey();
      AuthenticationData response = this.sendGeneralAuthenticate(0, mappedGeneratorPublicKey);
      byte[] keyAgreementPublicKey = keyAgreement.mapGenerator(response.getData(2));
      // The key on the mapped generator goes out as type 1, and response object 4 holds the card's
      // key.
      response = this.sendGeneralAuthenticate(1, keyAgreementPublicKey);
      byte[] terminalKeyAgreementKey = response.getData(4);
      byte[] sharedSecretOtherKey = keyAgreement.deriveSharedSecret(terminalKeyAgreementKey);
      // Both session keys come from the same secret and differ only by the last argument, 1 or 2.
      byte[] sessionKeyEnc = PaceCipher.deriveKey(this.cipherType, sharedSecretOtherKey, 1);
      byte[] sessionKeyMac = PaceCipher.deriveKey(this.cipherType, sharedSecretOtherKey, 2);
      if(keyAgreement instanceof PaceKeyAgreement) {
         // Holds the x coordinate of the card's ephemeral point, not the derived secret.
         this.sharedSecret = keyAgreement.peerPoint.normalize().getXCoord().getEncoded();
      }

      // Type 2 ends chaining. Our token covers the card's key, and the card's token in object 6
      // must match one computed over our own key.
      response = sendGeneralAuthenticate(2, computeAuthToken(sessionKeyMac, terminalKeyAgreementKey));
      byte[] piccToken = response.getData(6);
      if (authenticationType != e_2.NONE) {
         chipAuthToken = response.getData(7);
         response.getData(8);
      }
      // A mismatch throws before any secure messaging is installed, which leaves the transceiver
      // unchanged.
      if (!Arrays.areEqual(piccToken, computeAuthToken(sessionKeyMac, keyAgreementPublicKey))) {
         throw new IOException("Mutual Authentication failed! Tokens are different");
      }
      // The fourth argument is a zero-filled array one cipher block long.
      secureMessaging = new SecureMessaging(cipherInfo, sessionKeyEnc, sessionKeyMac, new byte[cipherInfo.getBlockSize()]);
      transceiver.secureMessaging = secureMessaging;
   }
}
