/*
 * Defines a protobuf-lite message with one string field, numbered 1, which starts as the empty
 * string. The protobuf runtime drives the class through dynamicMethod, asking it for the field
 * description, fresh mutable instances, builders, the shared default instance and a parser. The
 * static block registers the default instance with the runtime when the class loads. The private
 * constructors leave creation to this class and its builder.
 */
package experiments;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExperimentIdMessage extends GeneratedMessageLite<ExperimentIdMessage, ExperimentIdMessage.ExperimentIdMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared empty instance. It is assigned before the static block below registers it, because
     * static initializers run in textual order.
     */
    private static final ExperimentIdMessage DEFAULT_INSTANCE = new ExperimentIdMessage();

    private String experimentId_ = "";
    /**
     * Volatile so that a parser published inside the lock in GET_PARSER is seen fully built by
     * threads that read it without taking the lock.
     */
    private static volatile Parser<ExperimentIdMessage> PARSER;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO -> {
                // Names the Java field that backs the message's single field in the message info
                // given to the runtime.
                Object[] objects = {"experimentId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case NEW_MUTABLE_INSTANCE -> {
                return new ExperimentIdMessage();
            }
            case NEW_BUILDER -> {
                return new ExperimentIdMessageBuilder();
            }
            case GET_DEFAULT_INSTANCE -> {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER -> {
                // lazily create the parser with double-checked locking
                Parser<ExperimentIdMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ExperimentIdMessage.class) {
                        // Reading again under the lock stops two threads that both saw null from
                        // each building and publishing a parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ExperimentIdMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED -> {
                // Always reports the message as initialized, so the matching set request below has
                // nothing to record.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED -> {
                return null;
            }
            // Any other request from the runtime is rejected.
            default -> throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(ExperimentIdMessage.class, DEFAULT_INSTANCE);
    }

    private ExperimentIdMessage() {
    }

    public static final class ExperimentIdMessageBuilder extends GeneratedMessageLite.Builder<ExperimentIdMessage, ExperimentIdMessageBuilder> implements MessageLiteOrBuilder {
        private ExperimentIdMessageBuilder() {
            // Every builder starts from the shared default instance.
            super(ExperimentIdMessage.DEFAULT_INSTANCE);
        }
    }

    /**
     * Tag of experimentId_ in the encoded form.
     */
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
}
