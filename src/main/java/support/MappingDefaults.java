package support;

public final class MappingDefaults {
    public static final MappingDefaults INSTANCE = new MappingDefaults();
}
