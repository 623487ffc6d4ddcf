package com.zenratro.core.data.modules

import entities.CollectionData
import entities.Flags
import entities.PageData
import entities.ProductData
import entities.ScreenData
import app.data.model.Ticket
import entities.TimingData
import io.realm.annotations.RealmModule

/**
 * Only the classes listed here belong to this Realm module; an entity not named in the list is not
 * part of a schema built from it.
 */
@RealmModule(
    classes = [CollectionData::class, Flags::class, Ticket::class, PageData::class, TimingData::class, ScreenData::class, ProductData::class],
    library = true
)
class DecibelRealmModule
