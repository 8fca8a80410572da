// Stand-in for Minecraft 1.18.2's ResourceLocation: only what scoreext calls, not the real game.
package net.minecraft.resources;

import javax.annotation.Nullable;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
        if (!this.namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) throw new ResourceLocationException("Non [a-z0-9/._-] character in location: " + this);
    }

    public ResourceLocation(String id) { // "ns:path"; without a namespace it is minecraft
        this(id.indexOf(':') < 0 ? "" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    @Nullable public static ResourceLocation tryParse(String id) {
        try {
            return new ResourceLocation(id);
        } catch (ResourceLocationException e) { return null; }
    }

    public String m_135827_() { return namespace; } // getNamespace
    public String m_135815_() { return path; } // getPath

    @Override public String toString() { return namespace + ":" + path; }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }

    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
