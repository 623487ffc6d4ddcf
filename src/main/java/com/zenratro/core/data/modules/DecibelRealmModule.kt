/*
 * Declares a Realm library module that groups seven model classes, so a Realm configuration can
 * include exactly this set of classes as one schema unit.
 */
package com.zenratro.core.data.modules

import app.data.model.CachedPayload
import app.data.model.FeatureFlag
import app.data.model.PagedQuery
import app.data.model.ItemCollection
import app.data.model.ScreenNode
import app.data.model.Ticket
import app.data.model.FileEntry
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [CachedPayload::class, FeatureFlag::class, Ticket::class, PagedQuery::class, FileEntry::class, ScreenNode::class, ItemCollection::class],
    library = true
)
class DecibelRealmModule
