package models;

/** The common type of the records the SDK stores as collections of a screen (see RealmRepository.toRecord). */
public abstract class BaseModel {
    public BaseModel() {
    }

    public BaseModel(int seenFields) {
    }
}
