/*
 * Groups static helpers with a ValueSupplier implementation. The helpers build a NamedStructure
 * from an element spec, load drawables through AppCompat's ResourceManagerInternal, and test
 * whether a declaration's resolved name appears in KnownNames.
 */
package app.data.customer;

import kotlin.collections.CollectionsKt;

import structures.NamedStructure;
import structures.StructureSource;

import supply.ValueSupplier;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import java.util.LinkedHashSet;

import declarations.DeclarationNode;
import elements.ElementSpec;
import names.KnownNames;
import naming.QualifiedName;
import resolve.NameResolver;
import androidx.appcompat.widget.ResourceManagerInternal;
import rules.DeclarationRules;
import shapes.ShapeOutline;

public class ResourceUtils implements ValueSupplier {

    public static ContactClickListener instance;

    public static final NamedStructure createNamed(ElementSpec spec, String name) {
        return new NamedStructure(name, new StructureSource(spec));
    }

    /**
     * Loads through the shared ResourceManagerInternal instance rather than through the Context
     * directly.
     */
    public static Drawable getDrawableCompat(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return getDrawableCompat(context, resId);
    }

    public static final boolean isExternalLibrary(DeclarationNode term) {
        LinkedHashSet names = KnownNames.NAMES;
        // A declaration must pass DeclarationRules.isCandidate first. An unresolved name is looked
        // up as null, which matches only if KnownNames holds null.
        if (DeclarationRules.isCandidate(term)) {
            LinkedHashSet knownNames = KnownNames.NAMES;
            QualifiedName qualifiedName = NameResolver.resolveName(term);
            if (CollectionsKt.contains(knownNames, qualifiedName != null ? qualifiedName.normalized() : null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get() {
        return ((o4_2) p4_2.b.get()).Q();
    }

    public void applyPath(ShapeOutline outline, float start, float end) {
        throw null;
    }
}
