/*
 * Connects Realm's generic persistence calls to seven model classes by comparing a runtime Class
 * against each one with equals and then acting for that class. copyOrUpdate copies ScreenNode and
 * ItemCollection inline and hands the other five to static methods on l0_2, k0_2, i0_2, g0_2 and
 * f0_2. Those same methods, with a depth argument, make detached copies. Nested copies pass along
 * one cache map so that a source object reached twice maps to one result. d and i convert between
 * each class and its schema name string, and createColumnInfo reads column keys for each class by
 * the same names. Any class outside the seven is rejected with
 * RealmProxyMediator.getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.data.model.CachedPayload;
import app.data.model.FeatureFlag;
import app.data.model.FileEntry;
import app.data.model.ItemCollection;
import app.data.model.PagedQuery;
import app.data.model.ScreenNode;
import app.data.model.Ticket;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RealmModule
class DecibelRealmModuleMediator extends io.realm.internal.RealmProxyMediator {
    /**
     * Holds exactly the seven model classes. getModelClasses returns this same instance, and j
     * tests assignability against the same seven classes.
     */
    public static final Set<java.lang.Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 7 equals the number of classes added below, so the set is sized
        // for its full contents from the start.
        HashSet<java.lang.Class<? extends RealmModel>> modelClasses = new HashSet<java.lang.Class<? extends RealmModel>>(7);
        modelClasses.add(Ticket.class);
        modelClasses.add(FileEntry.class);
        modelClasses.add(ScreenNode.class);
        modelClasses.add(PagedQuery.class);
        modelClasses.add(ItemCollection.class);
        modelClasses.add(FeatureFlag.class);
        modelClasses.add(CachedPayload.class);
        // Wrapping with Collections.unmodifiableSet means a caller of getModelClasses cannot add
        // or remove classes from the shared static set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The mediator keeps no instance state, so every method depends only on its arguments and
     * static fields.
     */
    public DecibelRealmModuleMediator() {
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        // For a proxy, the runtime class is a generated subclass, so getSuperclass gives the model
        // class that the branches below compare against. An unmanaged object is already of its
        // model class and is used as it is.
        java.lang.Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Ticket.class)) {
            // update, cache and flags are passed along unchanged, so copies nested inside the
            // delegated copy share the caller's cache.
            return (RealmModel) clazz.cast(l0_2.o(realm, (l0_2.a_2) realm.k.a(Ticket.class), (Ticket) object, update, cache, flags));
        }
        else if (clazz.equals(FileEntry.class)) {
            return (RealmModel) clazz.cast(k0_2.i(realm, (k0_2.a_2) realm.k.a(FileEntry.class), (FileEntry) object, update, cache, flags));
        }
        else if (clazz.equals(ScreenNode.class)) {
            // Copies the screen recording with its screenshots, or updates the row that has the same screen id.
            j0_2.a_2 columnInfo = (j0_2.a_2) realm.k.a(ScreenNode.class);
            // Only ScreenNode and ItemCollection are copied inline here. The steps are: an early
            // return for an object already in this Realm, a cache lookup, a primary-key lookup
            // when update is true, and then either an insert or an overwrite of the found row.
            ScreenNode screenNode = (ScreenNode) object;
            OsObjectSchemaInfo expectedSchema = j0_2.k;
            // Only a proxy for which RealmObject.c returns false goes on to the source-Realm
            // checks. Any other object always goes to the copy logic.
            if (screenNode instanceof io.realm.internal.RealmObjectProxy && !RealmObject.c(screenNode)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) screenNode;
                if (proxy.b().c != null) {
                    BaseRealm sourceRealm = proxy.b().c;
                    // The b fields of the two Realm instances are compared by reference. When they
                    // differ, the copy is refused with the thread message before anything is
                    // written.
                    if (sourceRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // When c.c of the source Realm equals that of the target, the object is
                    // returned as it is, with no copy, cache entry or update.
                    if (sourceRealm.c.c.equals(realm.c.c)) {
                        return (RealmModel) clazz.cast(screenNode);
                    }
                }
            }
            // The same thread-local context is used in a fixed order: b is called with the realm,
            // row and column info, then a proxy constructor runs, then a is called.
            ThreadLocal objectContextHolder = BaseRealm.j;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            // A hit means this source object was already copied during the current call tree. The
            // existing proxy is reused, so a shared child or a cycle leads to one row, not
            // duplicates.
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(screenNode);
            RealmObject copy;
            if (cachedProxy != null) {
                copy = (ScreenNode) cachedProxy;
            } else {
                RealmSchema schema = realm.k;
                boolean canUpdate;
                RealmObject updatedObject;
                if (update) {
                    Table table = schema.c(ScreenNode.class);
                    long pkColumnIndex = columnInfo.e;
                    long screenId = screenNode.getDepth();
                    // nativeFindFirstInt returns -1 when no row holds this primary key. In that
                    // case the update request falls through to the insert path below.
                    long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, screenId);
                    if (rowIndex != -1L) {
                        j0_2 realmObjectCopy;
                        try {
                            // The try/finally ensures objectContext.a runs even when the proxy
                            // constructor throws, so the thread-local context is not left set for
                            // the next caller.
                            objectContext.b(realm, table.k(rowIndex), columnInfo, false, Collections.emptyList());
                            realmObjectCopy = new j0_2();
                            // The proxy for the found row is cached under the source object before
                            // any children are processed, so a child that refers back to this
                            // screen node resolves to it.
                            cache.put(screenNode, realmObjectCopy);
                        } finally {
                            objectContext.a();
                        }
                        // update is always true in this branch, so canUpdate is true only when a
                        // matching row exists.
                        canUpdate = update;
                        updatedObject = realmObjectCopy;
                    } else {
                        // When no row matches, canUpdate is false, so even a caller that asked for
                        // an update gets a new row inserted.
                        canUpdate = false;
                        updatedObject = null;
                    }
                } else {
                    canUpdate = update;
                    updatedObject = null;
                }
                // The insert path: it runs when update is false or when no row has this primary
                // key.
                if (!canUpdate) {
                    // The cache is checked again because the cache map may have gained an entry
                    // for this object since the first lookup.
                    io.realm.internal.RealmObjectProxy cachedCopy = (io.realm.internal.RealmObjectProxy) cache.get(screenNode);
                    if (cachedCopy != null) {
                        copy = (ScreenNode) cachedCopy;
                    } else {
                        Table table = schema.c(ScreenNode.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long pkColumnIndex = columnInfo.e;
                        // The primary key goes to column e, which createColumnInfo binds to
                        // "screenId". Its value comes from getDepth.
                        builder.d(screenNode.getDepth(), pkColumnIndex);
                        builder.i(columnInfo.f, screenNode.getScreenName());
                        builder.i(columnInfo.g, screenNode.getType());
                        // The boolean from getHidden goes to column h, which createColumnInfo
                        // binds to "hasParentFragment".
                        builder.a(columnInfo.h, screenNode.getHidden());
                        builder.i(columnInfo.i, screenNode.getParent());
                        builder.i(columnInfo.j, screenNode.getRootFilePath());
                        // The row is built from the scalar columns only. The screenshots list is
                        // filled afterwards through the new proxy, because the list needs a row to
                        // belong to.
                        UncheckedRow row = builder.k();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        // Column info comes from schema.a here, while the update path uses the
                        // columnInfo argument. Either way, the b/a pair encloses the constructor.
                        newObjectContext.b(realm, row, schema.a(ScreenNode.class), false, Collections.emptyList());
                        j0_2 realmObjectCopy = new j0_2();
                        newObjectContext.a();
                        // The new proxy is cached before the screenshots are copied, so a nested
                        // copy that reaches this source object again gets this proxy.
                        cache.put(screenNode, realmObjectCopy);
                        RealmList screenshotsList = screenNode.getChildren();
                        // A null source list skips the loop, so the new row's list is left
                        // unchanged. An empty source list clears the row's list and adds nothing.
                        if (screenshotsList != null) {
                            RealmList<FileEntry> screenshotsRealmList = realmObjectCopy.getChildren();
                            // Clearing first makes the row's list match the source list exactly,
                            // in the same order.
                            screenshotsRealmList.clear();
                            for (int i = 0; i < screenshotsList.size(); i++) {
                                FileEntry screenshotsItem = (FileEntry) screenshotsList.get(i);
                                // A screenshot already in the cache is reused. Otherwise k0_2.i
                                // copies it with the caller's update flag and the shared cache, so
                                // if the cache already holds A, a source list [A, B] reuses A and
                                // copies only B.
                                FileEntry cacheScreenshotsFileEntry = (FileEntry) cache.get(screenshotsItem);
                                if (cacheScreenshotsFileEntry == null) {
                                    cacheScreenshotsFileEntry = k0_2.i(realm, (k0_2.a_2) schema.a(FileEntry.class), screenshotsItem, update, cache, flags);
                                }
                                screenshotsRealmList.add(cacheScreenshotsFileEntry);
                            }
                        }
                        copy = realmObjectCopy;
                    }
                } else {
                    // The overwrite path: every column, including the list, is staged in the
                    // builder, and builder.s is called once after all of them are set.
                    Table table = schema.c(ScreenNode.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long pkColumnIndex = columnInfo.e;
                    // The primary key is staged again with the same value that was used to find
                    // the row.
                    builder.d(screenNode.getDepth(), pkColumnIndex);
                    builder.i(columnInfo.f, screenNode.getScreenName());
                    builder.i(columnInfo.g, screenNode.getType());
                    builder.a(columnInfo.h, screenNode.getHidden());
                    builder.i(columnInfo.i, screenNode.getParent());
                    builder.i(columnInfo.j, screenNode.getRootFilePath());
                    RealmList screenshotsList = screenNode.getChildren();
                    if (screenshotsList != null) {
                        RealmList screenshotsRealmList = new RealmList<>();
                        for (int i = 0; i < screenshotsList.size(); i++) {
                            FileEntry screenshotsItem = (FileEntry) screenshotsList.get(i);
                            FileEntry cacheScreenshotsFileEntry = (FileEntry) cache.get(screenshotsItem);
                            if (cacheScreenshotsFileEntry == null) {
                                // Children on this path are always copied with update true. This
                                // branch runs only when update is true.
                                cacheScreenshotsFileEntry = k0_2.i(realm, (k0_2.a_2) schema.a(FileEntry.class), screenshotsItem, true, cache, flags);
                            }
                            screenshotsRealmList.add(cacheScreenshotsFileEntry);
                        }
                        // The rebuilt list replaces the column's contents in list order.
                        builder.g(columnInfo.k, screenshotsRealmList);
                    } else {
                        // Unlike the insert path, a null source list is written here as an empty
                        // list, so the stored screenshots become empty.
                        builder.g(columnInfo.k, new RealmList<>());
                    }
                    builder.s();
                    // The result is the proxy made for the found row. It was already cached under
                    // the source object.
                    copy = updatedObject;
                }
            }
            // Whichever path ran, the proxy is cast back to the model class that was found at the
            // top.
            return (RealmModel) clazz.cast(copy);
        }
        else if (clazz.equals(PagedQuery.class)) {
            return (RealmModel) clazz.cast(i0_2.q(realm, (i0_2.a_2) realm.k.a(PagedQuery.class), (PagedQuery) object, update, cache, flags));
        }
        else if (clazz.equals(ItemCollection.class)) {
            // Copies the customer with its sessions and consents, or updates the row that has the same id.
            h0_2.a_2 columnInfo = (h0_2.a_2) realm.k.a(ItemCollection.class);
            ItemCollection itemCollection = (ItemCollection) object;
            // copy starts as the source object and serves as the cache key until a proxy replaces
            // it. Every cache.put below runs before that reassignment.
            RealmObject copy = itemCollection;
            OsObjectSchemaInfo expectedSchema = h0_2.j;
            if (copy instanceof io.realm.internal.RealmObjectProxy && !RealmObject.c(copy)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) copy;
                if (proxy.b().c != null) {
                    BaseRealm sourceRealm = proxy.b().c;
                    if (sourceRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // As in the ScreenNode branch, an ItemCollection already managed by this Realm
                    // is returned unchanged.
                    if (sourceRealm.c.c.equals(realm.c.c)) {
                        return (RealmModel) clazz.cast(copy);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.j;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(copy);
            if (cachedProxy != null) {
                copy = (ItemCollection) cachedProxy;
            } else {
                RealmSchema schema = realm.k;
                boolean canUpdate;
                RealmObject updatedObject;
                if (update) {
                    Table table = schema.c(ItemCollection.class);
                    long pkColumnIndex = columnInfo.e;
                    // The primary key is the long from getId, stored in column e, which
                    // createColumnInfo binds to "id".
                    long id = itemCollection.getId();
                    long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, id);
                    if (rowIndex != -1L) {
                        h0_2 realmObjectCopy;
                        try {
                            objectContext.b(realm, table.k(rowIndex), columnInfo, false, Collections.emptyList());
                            realmObjectCopy = new h0_2();
                            // The found row's proxy is cached before its session and consent lists
                            // are rebuilt, so a nested reference back to this source object gets
                            // it.
                            cache.put(copy, realmObjectCopy);
                        } finally {
                            objectContext.a();
                        }
                        canUpdate = update;
                        updatedObject = realmObjectCopy;
                    } else {
                        canUpdate = false;
                        updatedObject = null;
                    }
                } else {
                    canUpdate = update;
                    updatedObject = null;
                }
                if (!canUpdate) {
                    io.realm.internal.RealmObjectProxy cachedCopy = (io.realm.internal.RealmObjectProxy) cache.get(copy);
                    if (cachedCopy != null) {
                        copy = (ItemCollection) cachedCopy;
                    } else {
                        Table table = schema.c(ItemCollection.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColumnIndex = columnInfo.e;
                        // The three scalar columns are all longs: id goes in first as the primary
                        // key, then accountId and propertyId.
                        builder.d(itemCollection.getId(), idColumnIndex);
                        long accountIdColumnIndex = columnInfo.f;
                        builder.d(itemCollection.getAccountId(), accountIdColumnIndex);
                        long propertyIdColumnIndex = columnInfo.g;
                        builder.d(itemCollection.getPropertyId(), propertyIdColumnIndex);
                        UncheckedRow row = builder.k();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newObjectContext.b(realm, row, schema.a(ItemCollection.class), false, Collections.emptyList());
                        h0_2 realmObjectCopy = new h0_2();
                        newObjectContext.a();
                        cache.put(copy, realmObjectCopy);
                        // Sessions are Ticket objects. Each is reused from the cache or copied by
                        // l0_2.o with the caller's update flag, and added in source order after
                        // the list is cleared.
                        RealmList sessionsList = itemCollection.getSessions();
                        if (sessionsList != null) {
                            RealmList<Ticket> sessionsRealmList = realmObjectCopy.getSessions();
                            sessionsRealmList.clear();
                            for (int i = 0; i < sessionsList.size(); i++) {
                                Ticket sessionsItem = (Ticket) sessionsList.get(i);
                                Ticket cacheSessionsTicket = (Ticket) cache.get(sessionsItem);
                                if (cacheSessionsTicket != null) {
                                    sessionsRealmList.add(cacheSessionsTicket);
                                } else {
                                    sessionsRealmList.add(l0_2.o(realm, (l0_2.a_2) schema.a(Ticket.class), sessionsItem, update, cache, flags));
                                }
                            }
                        }
                        // Consents follow the same pattern with FeatureFlag and g0_2.k. A null
                        // source list leaves the row's list unchanged on this insert path.
                        RealmList consentsList = itemCollection.getConsents();
                        if (consentsList != null) {
                            RealmList<FeatureFlag> consentsRealmList = realmObjectCopy.getConsents();
                            consentsRealmList.clear();
                            for (int i = 0; i < consentsList.size(); i++) {
                                FeatureFlag consentsItem = (FeatureFlag) consentsList.get(i);
                                FeatureFlag cacheConsentsFeatureFlag = (FeatureFlag) cache.get(consentsItem);
                                if (cacheConsentsFeatureFlag == null) {
                                    cacheConsentsFeatureFlag = g0_2.k(realm, (g0_2.a_2) schema.a(FeatureFlag.class), consentsItem, update, cache, flags);
                                }
                                consentsRealmList.add(cacheConsentsFeatureFlag);
                            }
                        }
                        copy = realmObjectCopy;
                    }
                } else {
                    Table table = schema.c(ItemCollection.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumnIndex = columnInfo.e;
                    builder.d(itemCollection.getId(), idColumnIndex);
                    long accountIdColumnIndex = columnInfo.f;
                    builder.d(itemCollection.getAccountId(), accountIdColumnIndex);
                    long propertyIdColumnIndex = columnInfo.g;
                    builder.d(itemCollection.getPropertyId(), propertyIdColumnIndex);
                    RealmList sessionsList = itemCollection.getSessions();
                    if (sessionsList != null) {
                        RealmList sessionsRealmList = new RealmList<>();
                        for (int i = 0; i < sessionsList.size(); i++) {
                            Ticket sessionsItem = (Ticket) sessionsList.get(i);
                            Ticket cacheSessionsTicket = (Ticket) cache.get(sessionsItem);
                            if (cacheSessionsTicket != null) {
                                sessionsRealmList.add(cacheSessionsTicket);
                            } else {
                                // Sessions on the overwrite path are copied with update true,
                                // which matches this branch's own update value.
                                sessionsRealmList.add(l0_2.o(realm, (l0_2.a_2) schema.a(Ticket.class), sessionsItem, true, cache, flags));
                            }
                        }
                        builder.g(columnInfo.h, sessionsRealmList);
                    } else {
                        // A null sessions list becomes an empty list on overwrite, clearing the
                        // row's sessions.
                        builder.g(columnInfo.h, new RealmList<>());
                    }
                    RealmList consentsList = itemCollection.getConsents();
                    if (consentsList != null) {
                        RealmList consentsRealmList = new RealmList<>();
                        for (int i = 0; i < consentsList.size(); i++) {
                            FeatureFlag consentsItem = (FeatureFlag) consentsList.get(i);
                            FeatureFlag cacheConsentsFeatureFlag = (FeatureFlag) cache.get(consentsItem);
                            if (cacheConsentsFeatureFlag == null) {
                                cacheConsentsFeatureFlag = g0_2.k(realm, (g0_2.a_2) schema.a(FeatureFlag.class), consentsItem, true, cache, flags);
                            }
                            consentsRealmList.add(cacheConsentsFeatureFlag);
                        }
                        builder.g(columnInfo.i, consentsRealmList);
                    } else {
                        // The same applies to consents: null becomes empty when an existing row is
                        // overwritten.
                        builder.g(columnInfo.i, new RealmList<>());
                    }
                    // builder.s runs once, after both lists are staged, so all columns of the
                    // found row are set together.
                    builder.s();
                    copy = updatedObject;
                }
            }
            // copy holds the cached proxy, the new insert proxy, or the proxy of the found row,
            // depending on the path taken.
            return (RealmModel) clazz.cast(copy);
        }
        else if (clazz.equals(FeatureFlag.class)) {
            return (RealmModel) clazz.cast(g0_2.k(realm, (g0_2.a_2) realm.k.a(FeatureFlag.class), (FeatureFlag) object, update, cache, flags));
        }
        else if (clazz.equals(CachedPayload.class)) {
            return (RealmModel) clazz.cast(f0_2.m(realm, (f0_2.a_2) realm.k.a(CachedPayload.class), (CachedPayload) object, update, cache, flags));
        }
        else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(java.lang.Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class is rejected explicitly, before any equals call, with the same message used
        // by d and newInstance.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (clazz.equals(Ticket.class)) {
            OsObjectSchemaInfo expectedSchema = l0_2.i;
            l0_2.a_2 columnInfo = new l0_2.a_2(5, true);
            // Ticket is read under "SessionRealm". Its five properties fill fields e to i in
            // order, with i bound to "screens".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SessionRealm");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("leadId", "leadId", objectSchemaInfo);
            columnInfo.g = columnInfo.a("ipHandling", "ipHandling", objectSchemaInfo);
            columnInfo.h = columnInfo.a("startDate", "startDate", objectSchemaInfo);
            columnInfo.i = columnInfo.a("screens", "screens", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(FileEntry.class)) {
            OsObjectSchemaInfo expectedSchema = k0_2.e;
            k0_2.a_2 columnInfo = new k0_2.a_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScreenshotRealm");
            columnInfo.e = columnInfo.a("filePath", "filePath", objectSchemaInfo);
            columnInfo.f = columnInfo.a("focusTime", "focusTime", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ScreenNode.class)) {
            OsObjectSchemaInfo expectedSchema = j0_2.k;
            // ScreenNode has seven columns. e ("screenId") is the primary key used by
            // copyOrUpdate, and k ("screenshots") is its list column.
            j0_2.a_2 columnInfo = new j0_2.a_2(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScreenRecordingRealm");
            columnInfo.e = columnInfo.a("screenId", "screenId", objectSchemaInfo);
            columnInfo.f = columnInfo.a("screenName", "screenName", objectSchemaInfo);
            columnInfo.g = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.h = columnInfo.a("hasParentFragment", "hasParentFragment", objectSchemaInfo);
            columnInfo.i = columnInfo.a("parent", "parent", objectSchemaInfo);
            columnInfo.j = columnInfo.a("rootFilePath", "rootFilePath", objectSchemaInfo);
            columnInfo.k = columnInfo.a("screenshots", "screenshots", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PagedQuery.class)) {
            OsObjectSchemaInfo expectedSchema = i0_2.j;
            i0_2.a_2 columnInfo = new i0_2.a_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScreenRealm");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("startTime", "startTime", objectSchemaInfo);
            columnInfo.g = columnInfo.a("name", "name", objectSchemaInfo);
            columnInfo.h = columnInfo.a("endTime", "endTime", objectSchemaInfo);
            columnInfo.i = columnInfo.a("totalTime", "totalTime", objectSchemaInfo);
            columnInfo.j = columnInfo.a("collections", "collections", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ItemCollection.class)) {
            OsObjectSchemaInfo expectedSchema = h0_2.j;
            // ItemCollection has five columns. e to g are the long columns written in
            // copyOrUpdate, and h and i are the sessions and consents lists.
            h0_2.a_2 columnInfo = new h0_2.a_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CustomerRealm");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("accountId", "accountId", objectSchemaInfo);
            columnInfo.g = columnInfo.a("propertyId", "propertyId", objectSchemaInfo);
            columnInfo.h = columnInfo.a("sessions", "sessions", objectSchemaInfo);
            columnInfo.i = columnInfo.a("consents", "consents", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(FeatureFlag.class)) {
            OsObjectSchemaInfo expectedSchema = g0_2.f;
            g0_2.a_2 columnInfo = new g0_2.a_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TeltaLorRealm");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("feature", "feature", objectSchemaInfo);
            columnInfo.g = columnInfo.a("enabled", "enabled", objectSchemaInfo);
            return columnInfo;
        }
        // CachedPayload is handled last with an inverted test, so any class that is not one of the
        // seven throws before the final column info is built.
        if (!clazz.equals(CachedPayload.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedSchema = f0_2.g;
        // CachedPayload has four columns, e to h: id, timeOffset, type and data.
        f0_2.a_2 columnInfo = new f0_2.a_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CollectionRealm");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("timeOffset", "timeOffset", objectSchemaInfo);
        columnInfo.g = columnInfo.a("type", "type", objectSchemaInfo);
        columnInfo.h = columnInfo.a("data", "data", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // The class always comes from getSuperclass, so the argument is expected to be a managed
        // proxy whose parent is one of the seven model classes.
        java.lang.Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(Ticket.class)) {
            // The root of a detached copy starts at depth 0. Each delegate receives the shared
            // cache so that repeated objects map to one unmanaged copy.
            return (RealmModel) clazz.cast(l0_2.p((Ticket) realmObject, 0, cache));
        }
        else if (clazz.equals(FileEntry.class)) {
            return (RealmModel) clazz.cast(k0_2.j((FileEntry) realmObject, 0, cache));
        }
        else if (clazz.equals(ScreenNode.class)) {
            ScreenNode screenNode = (ScreenNode) realmObject;
            OsObjectSchemaInfo expectedSchema = j0_2.k;
            // Cache values are CacheData entries. Field a is compared as a depth and field b holds
            // the unmanaged copy made earlier for this managed object.
            io.realm.internal.RealmObjectProxy.CacheData cachedObject = (io.realm.internal.RealmObjectProxy.CacheData) cache.get(screenNode);
            ScreenNode unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ScreenNode();
                // The new unmanaged object is cached at depth 0 before its fields are filled, so a
                // cycle back to this object returns this same instance.
                cache.put(screenNode, new io.realm.internal.RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                int minDepth = cachedObject.a;
                RealmModel cachedCopy = cachedObject.b;
                // An entry whose a is 0 or less is returned as it is. An entry made at a greater
                // depth is filled again, and its a is lowered to 0.
                if (minDepth <= 0) {
                    unmanagedObject = (ScreenNode) cachedCopy;
                    return (RealmModel) clazz.cast(unmanagedObject);
                }
                unmanagedObject = (ScreenNode) cachedCopy;
                cachedObject.a = 0;
            }
            Realm sourceRealm = (Realm) ((io.realm.internal.RealmObjectProxy) screenNode).b().c;
            // The scalar values are copied one by one from the managed object through its getters.
            // getDepth and setDepth carry the primary-key value.
            unmanagedObject.setDepth(screenNode.getDepth());
            unmanagedObject.setScreenName(screenNode.getScreenName());
            unmanagedObject.setType(screenNode.getType());
            unmanagedObject.setHidden(screenNode.getHidden());
            unmanagedObject.setParent(screenNode.getParent());
            unmanagedObject.setRootFilePath(screenNode.getRootFilePath());
            RealmList managedScreenshotsList = screenNode.getChildren();
            RealmList unmanagedScreenshotsList = new RealmList<>();
            // The new list is attached before it is filled, so the unmanaged object refers to this
            // list even while its items are being added.
            unmanagedObject.setChildren(unmanagedScreenshotsList);
            int size = managedScreenshotsList.size();
            for (int i = 0; i < size; i++) {
                // Each screenshot is detached one level deeper, at depth 1, through k0_2.j, with
                // the same cache.
                unmanagedScreenshotsList.add(k0_2.j((FileEntry) managedScreenshotsList.get(i), 1, cache));
            }
            return (RealmModel) clazz.cast(unmanagedObject);
        }
        else if (clazz.equals(PagedQuery.class)) {
            return (RealmModel) clazz.cast(i0_2.r((PagedQuery) realmObject, 0, cache));
        }
        else if (clazz.equals(ItemCollection.class)) {
            ItemCollection itemCollection = (ItemCollection) realmObject;
            OsObjectSchemaInfo expectedSchema = h0_2.j;
            io.realm.internal.RealmObjectProxy.CacheData cachedObject = (io.realm.internal.RealmObjectProxy.CacheData) cache.get(itemCollection);
            ItemCollection unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ItemCollection();
                // ItemCollection follows the same depth-0 caching rule as ScreenNode. Its copy is
                // registered before its lists are filled.
                cache.put(itemCollection, new io.realm.internal.RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                int minDepth = cachedObject.a;
                RealmModel cachedCopy = cachedObject.b;
                if (minDepth <= 0) {
                    unmanagedObject = (ItemCollection) cachedCopy;
                    return (RealmModel) clazz.cast(unmanagedObject);
                }
                unmanagedObject = (ItemCollection) cachedCopy;
                cachedObject.a = 0;
            }
            Realm sourceRealm = (Realm) ((io.realm.internal.RealmObjectProxy) itemCollection).b().c;
            unmanagedObject.setId(itemCollection.getId());
            unmanagedObject.setAccountId(itemCollection.getAccountId());
            unmanagedObject.setPropertyId(itemCollection.getPropertyId());
            RealmList managedSessionsList = itemCollection.getSessions();
            RealmList unmanagedSessionsList = new RealmList<>();
            unmanagedObject.setSessions(unmanagedSessionsList);
            int sessionsSize = managedSessionsList.size();
            for (int i = 0; i < sessionsSize; i++) {
                // Sessions are detached at depth 1 through l0_2.p, in the same order as the
                // managed list.
                unmanagedSessionsList.add(l0_2.p((Ticket) managedSessionsList.get(i), 1, cache));
            }
            RealmList managedConsentsList = itemCollection.getConsents();
            RealmList unmanagedConsentsList = new RealmList<>();
            unmanagedObject.setConsents(unmanagedConsentsList);
            int consentsSize = managedConsentsList.size();
            for (int i = 0; i < consentsSize; i++) {
                // Consents are detached at depth 1 through g0_2.l, using the same cache as the
                // sessions.
                unmanagedConsentsList.add(g0_2.l((FeatureFlag) managedConsentsList.get(i), 1, cache));
            }
            return (RealmModel) clazz.cast(unmanagedObject);
        }
        else if (clazz.equals(FeatureFlag.class)) {
            return (RealmModel) clazz.cast(g0_2.l((FeatureFlag) realmObject, 0, cache));
        }
        else if (clazz.equals(CachedPayload.class)) {
            return (RealmModel) clazz.cast(f0_2.n((CachedPayload) realmObject, 0, cache));
        }
        else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Class<? extends RealmModel> d(String className) {
        // A null or empty name is rejected with a NullPointerException, not with the
        // RealmException used for unknown names.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (className.equals("SessionRealm")) {
            return Ticket.class;
        }
        if (className.equals("ScreenshotRealm")) {
            return FileEntry.class;
        }
        if (className.equals("ScreenRecordingRealm")) {
            return ScreenNode.class;
        }
        if (className.equals("ScreenRealm")) {
            return PagedQuery.class;
        }
        if (className.equals("CustomerRealm")) {
            return ItemCollection.class;
        }
        if (className.equals("TeltaLorRealm")) {
            return FeatureFlag.class;
        }
        if (className.equals("CollectionRealm")) {
            return CachedPayload.class;
        }
        // Names are matched exactly and case-sensitively. Any other string throws a RealmException
        // that quotes the name it received.
        throw new RealmException("'" + className + "' is not part of the schema for this Realm.");
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        map.put(Ticket.class, l0_2.i);
        map.put(FileEntry.class, k0_2.e);
        map.put(ScreenNode.class, j0_2.k);
        map.put(PagedQuery.class, i0_2.j);
        map.put(ItemCollection.class, h0_2.j);
        map.put(FeatureFlag.class, g0_2.f);
        map.put(CachedPayload.class, f0_2.g);
        return map;
    }

    @Override
    public final Set<java.lang.Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public final String i(java.lang.Class<? extends RealmModel> clazz) {
        if (clazz.equals(Ticket.class)) {
            return "SessionRealm";
        }
        else if (clazz.equals(FileEntry.class)) {
            return "ScreenshotRealm";
        }
        else if (clazz.equals(ScreenNode.class)) {
            return "ScreenRecordingRealm";
        }
        else if (clazz.equals(PagedQuery.class)) {
            return "ScreenRealm";
        }
        else if (clazz.equals(ItemCollection.class)) {
            return "CustomerRealm";
        }
        else if (clazz.equals(FeatureFlag.class)) {
            return "TeltaLorRealm";
        }
        else if (clazz.equals(CachedPayload.class)) {
            return "CollectionRealm";
        }
        else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean j(java.lang.Class<? extends RealmModel> clazz) {
        return Ticket.class.isAssignableFrom(clazz)
            || FileEntry.class.isAssignableFrom(clazz)
            || ScreenNode.class.isAssignableFrom(clazz)
            || PagedQuery.class.isAssignableFrom(clazz)
            || ItemCollection.class.isAssignableFrom(clazz)
            || FeatureFlag.class.isAssignableFrom(clazz)
            || CachedPayload.class.isAssignableFrom(clazz);
    }

    @Override
    public final <E extends RealmModel> boolean isEmbedded(java.lang.Class<E> clazz) {
        if (clazz.equals(Ticket.class)) {
            return false;
        }
        else if (clazz.equals(FileEntry.class)) {
            return false;
        }
        else if (clazz.equals(ScreenNode.class)) {
            return false;
        }
        else if (clazz.equals(PagedQuery.class)) {
            return false;
        }
        else if (clazz.equals(ItemCollection.class)) {
            return false;
        }
        else if (clazz.equals(FeatureFlag.class)) {
            return false;
        }
        else if (clazz.equals(CachedPayload.class)) {
            return false;
        }
        else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }


    @Override
    public final RealmModel newInstance(java.lang.Class clazz, BaseRealm baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The thread-local context is set before the class is even checked, and the finally block
        // calls a on every path, including the NullPointerException and the missing-class
        // exception.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        try {
            objectContext.b(baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (clazz.equals(Ticket.class)) {
                // Each model class is paired with its own no-argument proxy constructor, which
                // runs while the context holds this row and column info.
                return (RealmModel) clazz.cast(new l0_2());
            }
            else if (clazz.equals(FileEntry.class)) {
                return (RealmModel) clazz.cast(new k0_2());
            }
            else if (clazz.equals(ScreenNode.class)) {
                return (RealmModel) clazz.cast(new j0_2());
            }
            else if (clazz.equals(PagedQuery.class)) {
                return (RealmModel) clazz.cast(new i0_2());
            }
            else if (clazz.equals(ItemCollection.class)) {
                return (RealmModel) clazz.cast(new h0_2());
            }
            else if (clazz.equals(FeatureFlag.class)) {
                return (RealmModel) clazz.cast(new g0_2());
            }
            else if (clazz.equals(CachedPayload.class)) {
                return (RealmModel) clazz.cast(new f0_2());
            }
            else {
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.a();
        }
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final void n(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache, Set flags) {
        // As in createDetachedCopy, the class is taken from getSuperclass of the managed object,
        // not of the unmanaged one.
        java.lang.Class clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(Ticket.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.SessionRealm");
        }
        if (clazz.equals(FileEntry.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.ScreenshotRealm");
        }
        if (clazz.equals(ScreenNode.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.ScreenRecordingRealm");
        }
        if (clazz.equals(PagedQuery.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.ScreenRealm");
        }
        if (clazz.equals(ItemCollection.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.CustomerRealm");
        }
        if (clazz.equals(FeatureFlag.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.TeltaLorRealm");
        }
        if (clazz.equals(CachedPayload.class)) {
            throw io.realm.internal.RealmProxyMediator.h("com.zenratro.core.data.models.realm.CollectionRealm");
        }
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }
}
