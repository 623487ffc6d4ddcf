/*
 * Configures a kotlinx.serialization JsonBuilder so that SessionData lists, like those the DAO
 * flows encode with ListSerializer, can be written and read polymorphically. As a
 * (JsonBuilder)->Unit object, it can be handed to any API that takes a builder function, such as
 * Json's builder argument. Applying it replaces any serializersModule set earlier on that builder.
 */
package app.realm.dao

import app.session.SessionData
import app.session.SessionDataTypeAppMisc
import app.session.SessionDataTypeCrash
import app.session.SessionDataTypeDimension
import app.session.SessionDataTypeEndScreen
import app.session.SessionDataTypeFieldView
import app.session.SessionDataTypeInternalHttpError
import app.session.SessionDataTypePerformance
import app.session.SessionDataTypeSamplingStatus
import app.session.SessionDataTypeScrollAttention
import app.session.SessionDataTypeStartScreen
import app.session.SessionDataTypeTouchEnd
import app.session.SessionDataTypeTouchMove
import app.session.SessionDataTypeTouchStart
import app.session.FieldViewErrorData
import app.session.FormMetaData
import app.session.FormViewData
import app.session.FormViewErrorData
import app.session.GoalData
import app.session.HttpErrorData
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Being an object, it is a single shared instance that holds no state and can be reused for every
 * Json it configures.
 */
object SerializersModuleSetup : (JsonBuilder)->Unit {
    override operator fun invoke(p: JsonBuilder) {
        // Input JSON with properties that a target class doesn't declare is decoded by skipping
        // them instead of throwing.
        p.ignoreUnknownKeys=true
        p.serializersModule = SerializersModule {
            // Every concrete SessionData type that may appear in a list must be registered here.
            // The encoder writes each entry's serial name as a class discriminator, and decoding
            // maps that name back to the class listed.
            polymorphic(SessionData::class) {
                subclass(SessionDataTypeAppMisc::class, SessionDataTypeAppMisc.Companion.serializer())
                subclass(SessionDataTypeTouchStart::class, SessionDataTypeTouchStart.Companion.serializer())
                subclass(SessionDataTypeTouchEnd::class, SessionDataTypeTouchEnd.Companion.serializer())
                subclass(SessionDataTypeTouchMove::class, SessionDataTypeTouchMove.Companion.serializer())
                subclass(SessionDataTypeEndScreen::class, SessionDataTypeEndScreen.Companion.serializer())
                subclass(SessionDataTypeStartScreen::class, SessionDataTypeStartScreen.Companion.serializer())
                subclass(GoalData::class, GoalData.Companion.serializer())
                subclass(SessionDataTypeDimension::class, SessionDataTypeDimension.Companion.serializer())
                subclass(SessionDataTypePerformance::class, SessionDataTypePerformance.Companion.serializer())
                subclass(FormMetaData::class, FormMetaData.Companion.serializer())
                subclass(FormViewData::class, FormViewData.Companion.serializer())
                subclass(
                    SessionDataTypeFieldView::class,
                    SessionDataTypeFieldView.Companion.serializer()
                )
                subclass(FormViewErrorData::class, FormViewErrorData.Companion.serializer())
                subclass(
                    FieldViewErrorData::class,
                    FieldViewErrorData.Companion.serializer()
                )
                subclass(
                    SessionDataTypeSamplingStatus::class,
                    SessionDataTypeSamplingStatus.Companion.serializer()
                )
                subclass(
                    SessionDataTypeScrollAttention::class,
                    SessionDataTypeScrollAttention.Companion.serializer()
                )
                subclass(SessionDataTypeCrash::class, SessionDataTypeCrash.Companion.serializer())
                subclass(HttpErrorData::class, HttpErrorData.Companion.serializer())
                // The order of these calls has no effect on encoding. Registering one class twice
                // makes the module builder throw, so each type is listed once.
                subclass(
                    SessionDataTypeInternalHttpError::class,
                    SessionDataTypeInternalHttpError.Companion.serializer()
                )
            }
        }
    }
}
