/*
 * Leaf data node holding a string plus a metadata node. It ranks at type order 4 among leaf kinds
 * and orders against other string nodes by String.compareTo. Its hash string is the metadata
 * prefix followed by "string:" and the value, with the value escaped in version ordinal 1.
 * Equality and hashCode both combine value and meta.
 */
package unnamed;

public final class StringNode extends LeafNodeBase {
    public final String value;

    public StringNode(String str, DataNode dataNode) {
        super(dataNode);
        this.value = str;
    }

    @Override // unnamed.DataNode
    public final DataNode withMeta(DataNode dataNode) {
        return new StringNode(this.value, dataNode);
    }

    @Override // unnamed.LeafNodeBase
    public final int compareValues(LeafNodeBase leafNode) {
        // The caller must pass a StringNode; any other leaf type throws ClassCastException here.
        return this.value.compareTo(((StringNode) leafNode).value);
    }

    @Override // unnamed.DataNode
    public final Object getValue() {
        return this.value;
    }

    @Override // unnamed.LeafNodeBase
    public final int typeOrder() {
        return 4;
    }

    @Override // unnamed.DataNode
    public final String hashString(int i) {
        int y = EnumOrdinals.ordinalOf(i);
        String str = this.value;
        if (y == 0) {
            return StringBuilders.concat(new StringBuilder(metaPrefix(i)), "string:", str);
        }
        if (y == 1) {
            return new StringBuilder(metaPrefix(i)).append("string:").append(TextEscaper.escape(str)).toString();
        }
        // Any version ordinal other than 0 or 1 reaches this line; null is returned only if fail
        // returns normally.
        Preconditions.fail("Invalid hash version for string node: ".concat(HashVersionNames.name(i)));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringNode)) {
            return false;
        }
        StringNode stringNode = (StringNode) obj;
        return this.value.equals(stringNode.value) && this.meta.equals(stringNode.meta);
    }

    @Override
    public final int hashCode() {
        return this.meta.hashCode() + this.value.hashCode();
    }
}
