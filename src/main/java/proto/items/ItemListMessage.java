/*
 * Protocol buffer message holding one repeated message field, number 1, of Item entries, plus any
 * unknown fields. Parsing goes through PARSER or the stream constructor, which collects items and
 * keeps unrecognized fields. The nested Builder merges messages and streams into a list that it
 * copies on first write and freezes in buildPartial. Serialized size is cached, and writeTo fills
 * that cache before writing each item and then the unknown field bytes.
 */
package proto.items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import com.google.protobuf.AbstractMessage;
import protocore.BaseMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class ItemListMessage extends AbstractMessage implements MessageOrBuilder {
    public static final Parser PARSER = new Parser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemListMessage(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance. Its item list is assigned in the static block at the end, and
     * Builder.mergeFrom skips it by identity.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public List<Item> items_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet unknownFields;

    public static final class Builder extends AbstractMessage.Builder implements MessageOrBuilder {
        /**
         * Bit 1 set means items_ is a mutable ArrayList owned by this builder. Clear means the
         * list may be shared and must be copied before adding to it.
         */
        public int bitField0_;
        public List<Item> items_;

        public Builder() {
            this.items_ = Collections.emptyList();
        }

        /**
         * Throws UninitializedMessageException if the built message reports itself as
         * uninitialized.
         */
        @Override
        public final Message build() {
            ItemListMessage message = buildPartial();
            if (!message.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return message;
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final BaseMessage.Builder mergeFromCodedInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            readFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final AbstractMessage.Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final AbstractMessage.Builder mergeFromMessage(AbstractMessage message) {
            mergeFrom((ItemListMessage) message);
            return this;
        }

        /**
         * Freezes the owned list and clears the bit, so the message and builder share one
         * unmodifiable list. A later add in mergeFrom copies it first, which leaves the built
         * message unchanged.
         */
        public final ItemListMessage buildPartial() {
            ItemListMessage message = new ItemListMessage(this);
            if ((this.bitField0_ & 1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0_ &= ~1;
            }
            message.items_ = this.items_;
            return message;
        }

        /**
         * Merging into an empty builder adopts the other list without copying. Otherwise the list
         * is copied once into a mutable ArrayList and the other items are appended. Unknown fields
         * are concatenated in both cases; only the default instance is skipped entirely.
         */
        public final void mergeFrom(ItemListMessage other) {
            if (other == ItemListMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!other.items_.isEmpty()) {
                if (this.items_.isEmpty()) {
                    this.items_ = other.items_;
                    this.bitField0_ &= ~1;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.items_ = new ArrayList<>(this.items_);
                        this.bitField0_ |= 1;
                    }
                    this.items_.addAll(other.items_);
                }
            }
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }

        /**
         * Even when parsing fails, the partly parsed message attached to the exception is merged
         * in the finally block before the exception propagates.
         */
        public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            ItemListMessage parsed = null;
            try {
                ItemListMessage.PARSER.getClass();
                parsed = new ItemListMessage(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsed = (ItemListMessage) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
        }

        @Override
        public final Message.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            readFrom(input, extensionRegistry);
            return this;
        }
    }

    /**
     * items_ is not set here; buildPartial assigns it after construction.
     */
    public ItemListMessage(Builder builder) {
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    public ItemListMessage() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until tag 0, or until a field skip reports the end. Tag 10 is field 1 with the
     * length-delimited wire type and is read as an Item; any other field is copied into the
     * unknown field set.
     */
    public ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.items_ = Collections.emptyList();
        UnknownFieldSet.Builder builder = new UnknownFieldSet.Builder();
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(builder, 1);
        boolean done = false;
        boolean itemsMutable = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // The list is created only on the first item, so a message without items
                        // keeps the shared empty list.
                        if (!itemsMutable) {
                            this.items_ = new ArrayList();
                            itemsMutable = true;
                        }
                        this.items_.add(input.readMessage(Item.PARSER, extensionRegistry));
                        continue;
                    }
                    if (input.skipField(tag, codedOutputStream)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // On failure the partly built message travels on the exception, so callers can recover
            // what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            invalidProtocolBufferException.unfinishedMessage = this;
            throw invalidProtocolBufferException;
        } finally {
            // This block runs on success and failure alike, freezing the list and finalizing the
            // unknown fields so that even a partial message is consistent.
            if (itemsMutable) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            try {
                codedOutputStream.flush();
            } catch (IOException unused) {
            } finally {
                this.unknownFields = builder.build();
            }
        }
    }

    @Override
    public final Message.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return new Builder();
    }

    /**
     * Memoizes the result; with no required fields to check, an uncomputed state resolves to true.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Called only to fill the size cache before writing.
        getSerializedSize();
        for (int i = 0; i < this.items_.size(); i++) {
            codedOutputStream.writeMessage(1, this.items_.get(i));
        }
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Sums the tagged, length-prefixed size of each item plus the raw unknown-field bytes, then
     * caches the total. Example: two items of 3 bytes each take 1 tag byte, 1 length byte and 3
     * bytes apiece, giving 10 plus the unknown-field size.
     */
    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int i = 0; i < this.items_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
        }
        int size = this.unknownFields.size() + total;
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Set here because DEFAULT_INSTANCE is built by the no-argument constructor, which does
        // not assign items_.
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
    }
}
