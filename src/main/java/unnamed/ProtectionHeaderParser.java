/*
 * Reads a ProtectionHeader element while a manifest is streamed through XmlPullParser.
 * startElement stores the SystemID attribute as a UUID and raises a flag, readText Base64-decodes
 * the body while the flag is up, and endElement lowers it. buildInitData turns the stored id and
 * data into ProtectionInfo with a PSSH payload and one EncryptionBox, so it needs the start tag
 * and text events to have run first.
 */
package unnamed;

import android.util.Base64;

import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;

public final class ProtectionHeaderParser extends ManifestElementParser {
    /**
     * True only between the start and end tags, so text outside the element is ignored.
     */
    public boolean inProtectionHeader;
    public UUID systemId;
    public byte[] protectionData;

    public ProtectionHeaderParser(ManifestElementParser parent, String str, String str2) {
        super(parent, str, str2);
    }

    @Override // unnamed.ManifestElementParser
    public final Object buildInitData() {
        UUID uuid = this.systemId;
        byte[] psshData = PsshUtil.build(uuid, null, this.protectionData);
        byte[] data = this.protectionData;
        StringBuilder sb = new StringBuilder();
        // Keeps only the even-indexed bytes as chars, so two-byte little-endian text with ASCII
        // characters reads back as plain text; a 20-byte array gives a 10-character string.
        for (int i = 0; i < data.length; i += 2) {
            sb.append((char) data[i]);
        }
        String text = sb.toString();
        byte[] keyId = Base64.decode(text.substring(text.indexOf("") + 5, text.indexOf("")), 0);
        // Reorder the key id bytes pairwise: 0<->3, 1<->2, 4<->5, 6<->7.
        byte swap = keyId[0];
        keyId[0] = keyId[3];
        keyId[3] = swap;
        swap = keyId[1];
        keyId[1] = keyId[2];
        keyId[2] = swap;
        swap = keyId[4];
        keyId[4] = keyId[5];
        keyId[5] = swap;
        swap = keyId[6];
        keyId[6] = keyId[7];
        keyId[7] = swap;
        // The reordered key id goes into a single EncryptionBox beside the system id and the PSSH
        // bytes.
        return new ProtectionInfo(uuid, psshData, new EncryptionBox[]{new EncryptionBox(true, null, 8, keyId, 0, 0, null)});
    }

    @Override // unnamed.ManifestElementParser
    public final boolean matchesTag(String str) {
        return "ProtectionHeader".equals(str);
    }

    @Override // unnamed.ManifestElementParser
    public final void endElement(XmlPullParser xmlPullParser) {
        if ("ProtectionHeader".equals(xmlPullParser.getName())) {
            this.inProtectionHeader = false;
        }
    }

    @Override // unnamed.ManifestElementParser
    public final void startElement(XmlPullParser xmlPullParser) {
        if ("ProtectionHeader".equals(xmlPullParser.getName())) {
            this.inProtectionHeader = true;
            String attributeValue = xmlPullParser.getAttributeValue(null, "SystemID");
            // Braces are stripped only when both ends carry them, so "{x}" becomes "x". A missing
            // attribute returns null and charAt throws, and a malformed value makes
            // UUID.fromString throw.
            if (attributeValue.charAt(0) == '{' && attributeValue.charAt(attributeValue.length() - 1) == '}') {
                attributeValue = attributeValue.substring(1, attributeValue.length() - 1);
            }
            this.systemId = UUID.fromString(attributeValue);
        }
    }

    @Override // unnamed.ManifestElementParser
    public final void readText(XmlPullParser xmlPullParser) {
        if (this.inProtectionHeader) {
            // Each text event inside the element replaces the earlier data, so only the last chunk
            // is kept.
            this.protectionData = Base64.decode(xmlPullParser.getText(), 0);
        }
    }
}
