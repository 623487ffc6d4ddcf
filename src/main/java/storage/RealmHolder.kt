package storage

import app.data.realm.RealmRepository

/** Holds the SDK's Realm repository for the stores that read and write through it (TeltaLorRepository). */
class RealmHolder(val repository: RealmRepository)
