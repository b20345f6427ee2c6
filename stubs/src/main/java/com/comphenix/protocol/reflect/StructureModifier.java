// Stand-in for ProtocolLib, not the real library.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<T> {
    private final Map<Integer, T> fields = new HashMap<>();

    public T read(int fieldIndex) {
        // An unwritten index gives null; ProtocolLib throws for a missing field.
        return fields.get(fieldIndex);
    }

    public StructureModifier<T> write(int fieldIndex, T value) {
        fields.put(fieldIndex, value);
        return this;
    }
}
