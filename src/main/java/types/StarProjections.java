package types;

import descriptors.TypeParameterInfo;
import javatypes.TypeAttributes;

public final class StarProjections {
    public static CustomerConsentRealmProxy makeStarProjection(TypeParameterInfo parameter, TypeAttributes attributes) {
        return new CustomerConsentRealmProxy();
    }
}
