/*
 * Tests the name and id helpers of AssetResponse, BlockChainUtils.shortenPoolId,
 * TxsMetaDataResponse2.extractTxtMetaData and Java serialization of answers parsed by Gson. Most
 * assets are built by hand with only policy, hex name and fingerprint set; JSON is parsed where
 * nested metadata matters. Serialization is checked by a round trip through object streams, which
 * throws NotSerializableException if any nested field type is not Serializable.
 */
package com.oblerel.andro.monitor.blockchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.oblerel.andro.monitor.token.AccountAssetWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

/** Names, short ids and mint-metadata lookup of an asset, as the token screens and report use them. */
@RunWith(RobolectricTestRunner.class)
public class AssetResponseTest {

    private static final String POLICY = "ceb7319323d49abc6c2102aa6943d632f99cc92023eb25587d6fb452";

    /**
     * Only policy, hex name and fingerprint are set; every other field keeps its default.
     */
    private static AssetResponse asset(String hexName, String fingerprint) {
        AssetResponse a = new AssetResponse();
        a.policy_id = POLICY;
        a.asset_name = hexName;
        a.fingerprint = fingerprint;
        return a;
    }

    @Test
    public void hexNamesDecodeOrGiveEmptyAndNormalizeToWords() {
        assertEquals("Token #12", asset("546f6b656e20233132", null).getDecodedName());
        // Nine hex digits cannot form whole bytes and "zz" is not hex; both give an empty name
        // instead of throwing.
        assertEquals("", asset("546f6b656", null).getDecodedName());
        assertEquals("", asset("zz", null).getDecodedName());
        // For "Token #12" the normalized name is "Token", and a name that normalizes to nothing
        // gives empty.
        assertEquals("Token", asset("546f6b656e20233132", null).getDecodedNameNormalized());
        assertEquals("", asset("233432", null).getDecodedNameNormalized());
        // The asset id joins the policy id and the hex name as stored, not the decoded name.
        assertEquals(POLICY + "546f6b656e", asset("546f6b656e", null).getAssetId());
    }

    @Test
    public void idsAreShortenedToTheirDigits() {
        // The short policy id is its first eight characters; a null fingerprint shortens to an
        // empty string.
        assertEquals("ceb73193", asset("", null).getShortPolicyId());
        assertEquals("", asset("", null).getShortFingerPrint());
        // A full fingerprint is cut to its first ten characters, while one shorter than that, such
        // as "asset1", comes back whole.
        assertEquals("asset1y7g4", asset("", "asset1y7g4wjr5p7n9cyj04xk8xx8k7p6cdm6j47ltyv").getShortFingerPrint());
        assertEquals("asset1", asset("", "asset1").getShortFingerPrint());
        // Pool ids keep eight characters followed by "..."; an id of exactly eight characters
        // comes back unchanged, and null gives empty.
        assertEquals("pool1a2n...", BlockChainUtils.shortenPoolId("pool1a2nh3ktswllhwf07fjahpdg5mpqyq7j950pyftq9765r6t4cefl"));
        assertEquals("pool1a2n", BlockChainUtils.shortenPoolId("pool1a2n"));
        assertEquals("", BlockChainUtils.shortenPoolId(null));
    }

    @Test
    public void mintMetadataIsFoundByPolicyAndNameOnlyWhenAMap() {
        // The JSON nests policy id, then asset name, then the fields; "Plain" holds a string and
        // "Gone" a JSON null, so non-map entries are covered.
        TxsMetaDataResponse2 tx = new Gson().fromJson("{\"label\":\"721\",\"json_metadata\":{\"" + POLICY
                + "\":{\"Peach\":{\"artist\":\"Mira Vale\"},\"Plain\":\"text\",\"Gone\":null}}}", TxsMetaDataResponse2.class);

        // Only a map found under policy and then name yields fields. A string, a null, an absent
        // name or another policy all give an empty map rather than null, so isEmpty() can be
        // called on the result.
        assertEquals("Mira Vale", tx.extractTxtMetaData(POLICY, "Peach").get("artist"));
        assertTrue(tx.extractTxtMetaData(POLICY, "Plain").isEmpty());
        assertTrue(tx.extractTxtMetaData(POLICY, "Gone").isEmpty());
        assertTrue(tx.extractTxtMetaData(POLICY, "Other").isEmpty());
        assertTrue(tx.extractTxtMetaData("otherpolicy", "Peach").isEmpty());
    }

    /**
     * Writes the object to bytes and reads it back, so the copy holds only what serialization
     * kept.
     */
    private static Object copy(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void parsedAnswersWithTheirMetadataAndAmountsSerialize() throws Exception {
        // The image is an array of string parts and decimals is a number, so the metadata types
        // must parse these shapes and still serialize.
        AssetResponse asset = new Gson().fromJson("{\"policy_id\":\"" + POLICY + "\",\"asset_name\":\"5065616368\","
                + "\"onchain_metadata\":{\"name\":\"Peach\",\"image\":[\"ipfs://Qm\",\"bn\"]},"
                + "\"metadata\":{\"ticker\":\"PCH\",\"decimals\":2}}", AssetResponse.class);
        AddressResponse address = new Gson().fromJson("{\"stake_address\":\"stake1u\","
                + "\"amount\":[{\"unit\":\"lovelace\",\"quantity\":\"1250000000\"}]}", AddressResponse.class);

        // The wrapper is serialized with its AssetResponse inside, so both metadata objects must
        // survive the copy.
        AccountAssetWrapper wrapper = (AccountAssetWrapper) copy(new AccountAssetWrapper(BigDecimal.ONE, asset));
        assertEquals("Peach", wrapper.getAssetResponse().getOnchain_metadata().name);
        assertEquals("PCH", wrapper.getAssetResponse().getMetadata().getTicker());
        AddressResponse copied = (AddressResponse) copy(address);
        // The quantity "1250000000" parses to a BigDecimal that keeps both its value and its scale
        // through the copy, since equals compares both.
        assertEquals(new BigDecimal("1250000000"), copied.getAmount().get(0).getQuantity());
    }
}
