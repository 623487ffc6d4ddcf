/*
 * Static helpers that serve several unrelated jobs. They read and write a flat int table in which
 * each group takes five ints, and they binary-search a list of anchors. They find an inline
 * class's unbox-impl method and wrap a Caller when inline-class values cross a call. They also
 * check a runtime permission and convert durations and fractions. The reflection path runs
 * expectedReceiverType, then toInlineClass through toJavaInlineClass, then toUnboxMethod, and
 * unboxReceiver chains all of them. Instances hold only a variant number that picks the branch in
 * zza.
 */
package app.state;

import inlining.InlineClasses;

import kotlin.jvm.internal.Intrinsics;

import app.survey.MeasurementSupplier;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import kotlin.reflect.jvm.internal.calls.BoundCaller;
import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.calls.InlineClassAwareCaller;

import classids.ClassIdUtils;

import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.K5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import descriptors.ReceiverType;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import compat.AppOpsCompat;
import compat.PermissionCompat;

import models.ImageDuration;

import recording.RecordingMethod;

import reflection.InlineClassException;
import reflection.JavaClassMapper;

import settings.AppConfig;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.PreconditionsKt;

public final class InlineClassUtils implements MeasurementSupplier {
    /**
     * Picks the branch in zza: 2 selects one holder, and every other value falls to the default.
     */
    public final int variant;

    public InlineClassUtils(int variant) {
        this.variant = variant;
    }

    /**
     * Each group occupies five consecutive ints, so group i starts at i * 5, and offset 4 holds
     * the data anchor. For index 3 this reads element 19.
     */
    public static final int dataAnchor(int[] iArr, int index) {
        return iArr[(index * 5) + 4];
    }

    public static final int groupSize(int[] iArr, int index) {
        return iArr[(index * 5) + 3];
    }

    /**
     * Offset 1 packs flags in bits 26 to 30 and the node count in bits 0 to 25; this tests bit 28.
     */
    public static final boolean hasAux(int[] iArr, int index) {
        return (iArr[(index * 5) + 1] & 268435456) != 0;
    }

    public static final boolean hasObjectKey(int[] iArr, int index) {
        return (iArr[(index * 5) + 1] & 536870912) != 0;
    }

    public static final boolean isNode(int[] iArr, int index) {
        return (iArr[(index * 5) + 1] & 1073741824) != 0;
    }

    public static final boolean containsMark(int[] iArr, int index) {
        return (iArr[(index * 5) + 1] & 67108864) != 0;
    }

    /**
     * Takes the low 26 bits, so counts range from 0 to 67108863.
     */
    public static final int nodeCount(int[] iArr, int index) {
        return iArr[(index * 5) + 1] & 67108863;
    }

    public static final int parentAnchor(int[] iArr, int index) {
        return iArr[(index * 5) + 2];
    }

    /**
     * Adds one slot to the data anchor for each flag set among bits 28, 29 and 30 of the packed
     * word. Example: data anchor 12 with bits 28 and 30 set gives countOneBits(5) = 2, so the
     * result is 14.
     */
    public static final int slotAnchor(int[] iArr, int index) {
        int base = index * 5;
        int start = iArr[base + 4];
        return countOneBits(iArr[base + 1] >> 28) + start;
    }

    public static final void updateGroupSize(int index, int size, int[] iArr) {
        // A negative size is rejected by the precondition before anything is written.
        PreconditionsKt.checkPrecondition(size >= 0);
        iArr[(index * 5) + 3] = size;
    }

    public static final void updateNodeCount(int index, int count, int[] iArr) {
        // Counts must stay below the 26-bit mask value, so the count field never reaches all ones.
        PreconditionsKt.checkPrecondition(count >= 0 && count < 67108863);
        int position = (index * 5) + 1;
        // Masking with 0xfc000000 keeps bits 26 to 31 and replaces only the count. Example: a word
        // with bit 30 set and old count 9, given new count 4, becomes bit 30 plus 4.
        iArr[position] = count | iArr[position] & 0xfc000000;
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is not allowed.
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // The plain permission check runs first, and a denial there ends the method before any
        // app-op lookup.
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission == -1) {
            return -1;
        }
        // A permission with no associated app op counts as granted once the check above has
        // passed.
        String op = PermissionCompat.permissionToOp(permission);
        if (op != null) {
            // Without a package name, the first package registered for this uid is used; a uid
            // with no packages is treated as a denial.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int myUid2 = android.os.Process.myUid();
            String packageName2 = context.getPackageName();
            int mode;
            // When the uid and package belong to this process, API 29 and later check the op for
            // the calling uid and, if that allows it, again for this app's op package name.
            // Earlier versions, and other packages, fall back to noting a proxy op.
            if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = AppOpsCompat.getAppOpsManager(context);
                    mode = AppOpsCompat.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName);
                    if (mode == 0) {
                        mode = AppOpsCompat.checkOpNoThrow(appOpsManager, op, myUid, AppOpsCompat.getOpPackageName(context));
                    }
                } else {
                    mode = PermissionCompat.noteProxyOpNoThrow(PermissionCompat.getSystemService(context, AppOpsManager.class), op, packageName);
                }
            } else {
                mode = PermissionCompat.noteProxyOpNoThrow(PermissionCompat.getSystemService(context, AppOpsManager.class), op, packageName);
            }
            // Any mode other than 0 (allowed) reports -2, which keeps an app-op refusal distinct
            // from an outright permission denial.
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * Returns the value untouched when the descriptor is the inline class's own underlying
     * property. Otherwise, if the expected receiver maps to an inline class, it calls that class's
     * no-argument unbox-impl method reflectively and returns the unwrapped value. A receiver that
     * is not an inline class is returned unchanged. Any failure, reflection exceptions included,
     * is rethrown unchecked through sneakyThrow.
     */
    public static final Object unboxReceiver(Object obj, CallableDescriptor descriptor) {
        try {
            if (descriptor instanceof PropertyDescriptor && InlineClasses.isUnderlyingProperty((PropertyDescriptor) descriptor)) {
                return obj;
            }
            KotlinType receiverType = expectedReceiverType(descriptor);
            if (receiverType != null) {
                Class cls = toInlineClass(receiverType);
                if (cls != null) {
                    obj = toUnboxMethod(cls, descriptor).invoke(obj, null);
                }
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Number of set bits in a 3-bit value.
    public static final int countOneBits(int bits) {
        int count = 1;
        switch (bits) {
            case 0:
                count = 0;
                break;
            case 1:
            case 2:
            case 4:
                break;
            case 3:
            case 5:
            case 6:
                count = 2;
                break;
            // Value 7 lands here, and so does any input outside 0 to 7, which also yields 3.
            default:
                count = 3;
                break;
        }
        return count;
    }

    /**
     * Flutter recordings give the duration in milliseconds and all others in nanoseconds.
     * Durations over 300 whole seconds collapse to 1.0, and the rest become absolute seconds.
     * Example: 2,500,000,000 ns truncates to 2 s, passes the limit and gives 2.5; 400,000 ms is
     * 400 s and gives 1.0.
     */
    public static final ImageDuration toDurationRecord(long duration, String name) {
        AppConfig appConfig = AppConfig.INSTANCE;
        boolean isFlutter = AppConfig.current().recordingConfig.method == RecordingMethod.FLUTTER;
        // toSeconds truncates, so 300.9 seconds still passes the limit. Negative durations also
        // pass and become positive through abs.
        double seconds = (isFlutter ? TimeUnit.MILLISECONDS : TimeUnit.NANOSECONDS).toSeconds(duration) > 300L ? 1.0d
                : Math.abs(duration / (isFlutter ? 1000.0d : 1.0E9d));
        return new ImageDuration(seconds, name);
    }

    /**
     * Turns the encoded miss from findAnchor back into the insertion point, so a hit and a miss
     * both return a plain index. Example: a miss before element 3 arrives as -4, becomes -3 after
     * the increment, then 3.
     */
    public static final int searchAnchorIndex(ArrayList list, int location, int effectiveSize) {
        int index = findAnchor(list, location, effectiveSize);
        if (index < 0) {
            index++;
            index = -index;
        }
        return index;
    }

    /**
     * Returns the caller unchanged unless inline-class values cross the call. That happens when
     * the descriptor is an underlying property getter, when any parameter or the return type is an
     * inline class, or, for callers that are not a BoundCaller, when the receiver is. In those
     * cases the caller is wrapped in an InlineClassAwareCaller with the same default flag.
     */
    public static final Caller wrapForInlineClasses(Caller caller, FunctionDescriptor descriptor, boolean isDefault) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        if (!InlineClasses.isUnderlyingPropertyGetter(descriptor)) {
            List<ValueParameterDescriptor> parameters = descriptor.getValueParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "descriptor.valueParameters");
            boolean hasInlineParameter = false;
            for (ValueParameterDescriptor parameter : parameters) {
                KotlinType type = parameter.getType();
                Intrinsics.checkNotNullExpressionValue(type, "it.type");
                if (InlineClasses.isInlineClassType(type)) {
                    hasInlineParameter = true;
                    break;
                }
            }
            if (!hasInlineParameter) {
                KotlinType returnType = descriptor.getReturnType();
                if (returnType == null || !InlineClasses.isInlineClassType(returnType)) {
                    // A bound caller already holds its receiver, so the receiver type is not
                    // checked for it.
                    if (caller instanceof BoundCaller) {
                        return caller;
                    }
                    KotlinType receiverType = expectedReceiverType(descriptor);
                    if (receiverType == null || !InlineClasses.isInlineClassType(receiverType)) {
                        return caller;
                    }
                }
            }
        }
        caller = new InlineClassAwareCaller<>(caller, descriptor, isDefault);
        return caller;
    }

    /**
     * An extension receiver takes precedence. With only a dispatch receiver, a constructor uses
     * that receiver's type and other members use the default type of their containing class. Null
     * means there is no receiver, or the container is not a class.
     */
    public static final KotlinType expectedReceiverType(CallableDescriptor descriptor) {
        ReceiverType extensionReceiver = descriptor.getExtensionReceiverParameter();
        ReceiverType dispatchReceiver = descriptor.getDispatchReceiverParameter();
        KotlinType type;
        if (extensionReceiver != null) {
            type = extensionReceiver.getType();
        } else {
            if (dispatchReceiver != null) {
                if (descriptor instanceof ConstructorDescriptor) {
                    return dispatchReceiver.getType();
                }
                DeclarationDescriptor container = descriptor.getContainingDeclaration();
                ClassDescriptor classDescriptor;
                if (container instanceof ClassDescriptor) {
                    classDescriptor = (ClassDescriptor) container;
                } else {
                    classDescriptor = null;
                }
                if (classDescriptor != null) {
                    return classDescriptor.getDefaultType();
                }
            }
            type = null;
        }
        return type;
    }

    /**
     * Looks up the declared no-argument method named unbox-impl. A class without it raises
     * InlineClassException naming both the class and the descriptor being called.
     */
    public static final Method toUnboxMethod(Class cls, CallableDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        try {
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl", new Class[0]);
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "{\n        getDeclaredMet\u2026LINE_CLASS_MEMBERS)\n    }");
            return declaredMethod;
        } catch (NoSuchMethodException unused) {
            throw new InlineClassException("No unbox method found in inline class: " + cls + " (calling " + descriptor + ')');
        }
    }

    // Binary search over anchor locations; a miss returns -(insertion point + 1).
    public static final int findAnchor(ArrayList list, int location, int effectiveSize) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // Because + binds tighter than >>>, this is (low + high) >>> 1, and the unsigned shift
            // keeps the midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int anchorLocation = ((Anchor) list.get(mid)).location;
            // Negative locations count from the end, so adding effectiveSize gives the absolute
            // position; for example, -2 with effectiveSize 10 compares as 8. The list must be
            // sorted by these absolute positions for the search to work.
            if (anchorLocation < 0) {
                anchorLocation += effectiveSize;
            }
            int comparison = Intrinsics.compare(anchorLocation, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // low is the insertion point here; returning -(low + 1) keeps a miss at position 0
        // distinct from a hit at 0.
        low++;
        return -low;
    }

    /**
     * Returns the Java class only for types whose declaration is an inline class. A non-nullable
     * such type always qualifies. A nullable one qualifies only when its underlying type is
     * neither nullable nor primitive; otherwise the result is null, and unboxReceiver then leaves
     * the value as it is.
     */
    public static final Class toInlineClass(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class cls = toJavaInlineClass(type.getConstructor().getDeclarationDescriptor());
        if (cls == null) {
            return null;
        }
        if (!TypeUtils.isNullableType(type)) {
            return cls;
        }
        SimpleType underlyingType = InlineClasses.underlyingType(type);
        if (underlyingType == null) {
            return null;
        }
        if (!TypeUtils.isNullableType(underlyingType) && !KotlinBuiltIns.isPrimitiveType(underlyingType)) {
            return cls;
        }
        return null;
    }

    /**
     * Declarations that are not inline classes give null. An inline class whose Java class cannot
     * be found is an error rather than null, and the message carries its name and class id.
     */
    public static final Class toJavaInlineClass(DeclarationDescriptor declaration) {
        Class cls;
        if (declaration instanceof ClassDescriptor && InlineClasses.isInlineClass(declaration)) {
            ClassDescriptor classDescriptor = (ClassDescriptor) declaration;
            cls = JavaClassMapper.toJavaClass(classDescriptor);
            if (cls == null) {
                throw new InlineClassException("Class object for the class " + classDescriptor.getName() + " cannot be found (classId="
                        + ClassIdUtils.getClassId((ClassifierDescriptor) declaration) + ")");
            }
        } else {
            cls = null;
        }
        return cls;
    }

    // Stores the value clamped to [0, 1] within a small tolerance, or NaN when out of range; returns 1 if stored a number.
    public static final int storeUnitFraction(float value, float[] out, int index) {
        float bound = 0.0F;
        // Only values below -8.34465e-07 or above 1.0000008 become NaN. A NaN input fails both
        // comparisons, is stored unchanged and returns 0. Example: 1.0000005 stores 1.0 and
        // returns 1, while -0.01 stores NaN and returns 0.
        if (value < 0.0F) {
            if (!(value >= -8.34465e-07F)) {
                value = Float.NaN;
            } else {
                value = bound;
            }
        } else {
            bound = 1.0F;
            if (value > 1.0F) {
                if (!(value <= 1.0000008F)) {
                    value = Float.NaN;
                } else {
                    value = bound;
                }
            }
        }
        out[index] = value;
        return !Float.isNaN(value) ? 1 : 0;
    }

    /**
     * Variant 2 calls k() on the value held by one static holder, and every other variant calls
     * m() on the value held by another.
     */
    @Override // MeasurementSupplier
    public Object zza() {
        switch (this.variant) {
            case 2:
                return ((K5_2) H5_2.b.get()).k();
            default:
                return ((o4_2) p4_2.b.get()).m();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable escapes without a throws clause. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...) as a terminating statement.
        throw (T) thrown;
    }
}
