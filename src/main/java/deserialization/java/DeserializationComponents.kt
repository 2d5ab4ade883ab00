/*
 * Builds the runtime module data used to deserialize class metadata. createComponents creates one
 * lock-based storage manager, JVM built-ins, a module descriptor, a lazy Java package-fragment
 * provider and a deserialized-descriptor resolver. It then links them and registers a composite
 * package-fragment provider on the module. Several objects are created before the pieces they need
 * exist and are linked afterwards, which fixes the order of the steps. The class itself wraps its
 * constructor arguments, plus fixed defaults, into one DeserializationContext exposed as
 * components.
 */
package deserialization.java

import Cd.JavaPackageResolver
import Dd.SerializationTerminator
import Hd.AnnotationResolver
import Hd.ClassDescriptorHolder
import Hd.ContractDeserializer
import Hd.DeserializationContext
import Hd.ErrorReporter
import Kd.StorageManager
import app.translation.TranslatorList
import Xc.BuiltInsProvider
import Yc.ModuleDescriptor
import app.resolve.FunctionFilter
import app.resolve.MembersProvider
import bd.CompositeProvider
import gd.LookupTracker
import hd.JavaClassFinder
import id.PackageFragmentSource
import kd.ClassResolver
import nd.JavaSourceElementFactory
import td.KotlinClassDescriptor
import td.ProtoBufRegistry
import ud.MemberName
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.b_2
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.e_2

/**
 * Constructor parameters are not kept as properties; they are read only while building components
 * below.
 */
class DeserializationComponents(
    storageManager: StorageManager,
    moduleDescriptor: ModuleDescriptor,
    configuration: ClassDescriptorHolder,
    classDataFinder: ClassDataFinder,
    annotationAndConstantLoader: b_2,
    packageFragmentProvider: LazyJavaPackageFragmentProvider,
    notFoundClasses: NotFoundClasses,
    errorReporter: ErrorReporter,
    lookupTracker: LookupTracker,
    contractDeserializer: ContractDeserializer,
    kotlinTypeChecker: e_2,
    typeAttributeTranslators: TranslatorList,
) {

    companion object {
        /**
         * Returns the built components together with the resolver created alongside them, so one
         * createComponents call yields both.
         */
        class Components(
            val deserializationComponentsForJava: DeserializationComponents,
            val deserializedDescriptorResolver: DeserializedDescriptorResolver
        )

        fun createComponents(
            kotlinClassFinder: KotlinClassFinder,
            jvmBuiltInsKotlinClassFinder: KotlinClassFinder,
            javaClassFinder: JavaClassFinder,
            moduleName: String,
            errorReporter: ErrorReporter,
            javaSourceElementFactory: JavaSourceElementFactory
        ): Components {
            /**
             * lateinit lets the module be declared before construction; it is assigned before any
             * use.
             */
            lateinit var module: ModuleDescriptorImpl

            /**
             * This one storage manager is shared by the built-ins, module, NotFoundClasses, both
             * providers and the components, so all their lazy values use the same lock.
             */
            val storageManager = LockBasedStorageManager("DeserializationComponentsForJava.ModuleData")
            val builtIns = JvmBuiltIns(storageManager, JvmBuiltIns.Kind.FROM_DEPENDENCIES)

            /**
             * A moduleName of "app" gives the special name "<app>".
             */
            val memberName = MemberName.special("<$moduleName>")
            module = ModuleDescriptorImpl(memberName, storageManager, builtIns)
            /**
             * The module is built with builtIns and only then passed back to builtIns, so these
             * calls must follow its construction.
             */
            builtIns.E0(module)
            builtIns.J0(module, true)

            val deserializedDescriptorResolver = DeserializedDescriptorResolver()
            val signaturePropertyDeserializer = ClassResolver()
            val notFoundClasses = NotFoundClasses(storageManager, module)
            /**
             * The provider receives ClassResolver before that resolver has its own resolver set;
             * setResolver below completes the link.
             */
            val p = createLazyJavaPackageFragmentProvider(
                javaClassFinder, module, storageManager, notFoundClasses,
                kotlinClassFinder, deserializedDescriptorResolver, errorReporter, javaSourceElementFactory,
                signaturePropertyDeserializer
            )

            val components = createDeserializationComponentsFor(
                module, storageManager, notFoundClasses, p, kotlinClassFinder,
                deserializedDescriptorResolver, errorReporter,
                KotlinClassDescriptor.DEFAULT
            )
            /**
             * The resolver was passed to the provider empty and only now receives the finished
             * components, so this call must come after createDeserializationComponentsFor.
             */
            deserializedDescriptorResolver.n(components)

            val emptyPackageSource = PackageFragmentSource.EMPTY
            /**
             * Pairs the Java package-fragment provider with an empty package source.
             */
            val builtInsPackageFragmentProvider =
                JavaPackageResolver(p, emptyPackageSource)
            signaturePropertyDeserializer.setResolver(builtInsPackageFragmentProvider)

            val initializers = builtIns.I0()
            val customizer = builtIns.I0()
            val extensionRegistryLite = ClassDescriptorHolder.Default
            val newKotlinTypeChecker = e_2.b.a()
            val serializationTerminator = SerializationTerminator(storageManager, emptyList())
            val builtinsComponents =
                BuiltInsProvider(
                    storageManager, jvmBuiltInsKotlinClassFinder, module, notFoundClasses, initializers, customizer,
                    extensionRegistryLite, newKotlinTypeChecker, serializationTerminator
                )
            module.Z0(arrayOf(module))
            /**
             * Lookups on the module go through the Java package fragments and the built-ins
             * provider combined; the label carries the module's text.
             */
            module.T0(CompositeProvider(listOf(
                builtInsPackageFragmentProvider.packageFragmentProvider, builtinsComponents), "CompositeProvider@RuntimeModuleData for $module"))

            return Components(
                components, deserializedDescriptorResolver
            )
        }


    }

    /**
     * Slots the caller does not supply get fixed defaults. When the module's built-ins are
     * JvmBuiltIns, both customization slots come from I0; otherwise the empty members provider and
     * the non-annotated function filter are used.
     */
    val components = DeserializationContext(
        storageManager,
        moduleDescriptor,
        configuration,
        classDataFinder,
        annotationAndConstantLoader,
        packageFragmentProvider,
        AnnotationResolver.Default,
        errorReporter,
        lookupTracker,
        DiffAdapter,
        emptyList(),
        notFoundClasses,
        contractDeserializer,
        (moduleDescriptor.builtIns as? JvmBuiltIns)?.I0() ?: MembersProvider.EmptyMembersProvider,
        (moduleDescriptor.builtIns as? JvmBuiltIns)?.I0() ?: FunctionFilter.NonAnnotatedFunctionFilter,
        ProtoBufRegistry.extensionRegistry(),
        kotlinTypeChecker,
        SerializationTerminator(
            storageManager,
            emptyList()
        ),
        typeAttributeTranslators = typeAttributeTranslators.translators
    )
}
