/*
 * Defines a protobuf-lite message with one int field, numbered 1, which is 0 until set. The
 * protobuf runtime calls dynamicMethod to get the field description, new mutable instances,
 * builders, the default instance and a lazily built parser. The static block registers the default
 * instance when the class loads. Callers read the field through getValue and can reach the empty
 * message through getDefaultInstance.
 */
package experiments;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessage.ValueMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared instance whose value is 0. It is assigned before the static block registers it
     * because static initializers run top to bottom.
     */
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

    private int value_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO -> {
                // Names the Java field that backs field 1 for the runtime's message info.
                Object[] objects = {"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case NEW_MUTABLE_INSTANCE -> {
                return new ValueMessage();
            }
            case NEW_BUILDER -> {
                return new ValueMessageBuilder();
            }
            case GET_DEFAULT_INSTANCE -> {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER -> {
                // lazily create the parser with double-checked locking
                Parser<ValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        // Second check under the class lock: only the first thread to get here
                        // builds the parser, and later callers reuse it.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ValueMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED -> {
                // Always reports initialized, so the set request below stores nothing.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED -> {
                return null;
            }
            default -> throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns 0 for the default instance.
     */
    public int getValue() {
        return this.value_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ValueMessageBuilder extends GeneratedMessageLite.Builder<ValueMessage, ValueMessageBuilder> implements MessageLiteOrBuilder {
        private ValueMessageBuilder() {
            super(ValueMessage.DEFAULT_INSTANCE);
        }
    }

    /**
     * Volatile so an unlocked read in GET_PARSER sees a fully built parser. Its place below its
     * first use does not matter for a static field.
     */
    private static volatile Parser<ValueMessage> PARSER;

    private ValueMessage() {
    }

    /**
     * Tag of value_ in the encoded form.
     */
    public static final int VALUE_FIELD_NUMBER = 1;
}
