/*
 * Abstract base for RxJava single transformers that adds no members beyond SingleTransformer
 * itself.
 */
package usecase;

import io.reactivex.SingleTransformer;

public abstract class SingleTransformerBase<Type, ChangeType> implements SingleTransformer<Type, ChangeType> {
}
