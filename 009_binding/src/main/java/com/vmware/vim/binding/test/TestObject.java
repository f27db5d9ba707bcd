/*
 * Declares a managed test object marked @sessionSpecific and @managed, plus the enums and the
 * Linker data type it exchanges. Every TestObject method returns void and hands its outcome to a
 * trailing Future parameter, so a result only ever comes back through that Future. Readable
 * properties are the @readonly getters keyed by @name. Operations are keyed by @wsdlName, and some
 * list declared fault names in @faults. Most members are tagged version1; a few are tagged
 * version4 or version6.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version4;
import com.vmware.vim.binding.test.version.version6;
import com.vmware.vim.binding.vmodl.Binary;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodName;
import com.vmware.vim.binding.vmodl.TypeName;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.faults;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.task;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

import java.net.URI;

@versionClass(version1.class)
@wsdlName("TestObject")
@sessionSpecific
@managed
public interface TestObject extends ManagedObject {

    /**
     * Nothing in these files takes or returns this enum, unlike TestEnum, which makeArray and mode
     * use.
     */
    @versionClass( version1.class )
    @wsdlName( "TestObjectConstants" )
    enum Constants
    {
        foo, bar, baz
    }

    @versionClass( version1.class )
    @wsdlName( "TestObjectTestEnum" )
    enum TestEnum
    {
        A, B, C
    }

    @readonly
    @name( "any" )
    @versionClass( version1.class )
    @optional
    void getAny( @optional
    Future<Object> returnValue );

    @readonly
    @name( "anyV6" )
    @versionClass( version6.class )
    void getAnyV6( Future<Object> returnValue );

    @readonly
    @name( "base" )
    @versionClass( version1.class )
    void getBase( Future<Base> returnValue );

    @readonly
    @name( "self" )
    @versionClass( version1.class )
    @managedObjectType( "com.vmware.vim.binding.test.TestObject" )
    void getSelf( @managedObjectType( "com.vmware.vim.binding.test.TestObject" )
    Future<ManagedObjectReference> returnValue );

    @readonly
    @name( "propertyPath" )
    @versionClass( version1.class )
    void getPropertyPath( Future<String> returnValue );

    @readonly
    @name( "typeName" )
    @versionClass( version1.class )
    void getTypeName( Future<TypeName> returnValue );

    @readonly
    @name( "versionedTypeName" )
    @versionClass( version1.class )
    void getVersionedTypeName( Future<TypeName> returnValue );

    @readonly
    @name( "versionedTypeNameArray" )
    @versionClass( version1.class )
    @list
    void getVersionedTypeNameArray( Future<TypeName[]> returnValue );

    @readonly
    @name( "versionedMethodName" )
    @versionClass( version1.class )
    void getVersionedMethodName( Future<MethodName> returnValue );

    @readonly
    @name( "versionedMethodNameArray" )
    @versionClass( version1.class )
    @list
    void getVersionedMethodNameArray( Future<MethodName[]> returnValue );

    /**
     * uri, binary and anyV6 are the only properties tagged version6; the other properties are
     * version1.
     */
    @readonly
    @name( "uri" )
    @versionClass( version6.class )
    void getUri( Future<URI> returnValue );

    @readonly
    @name( "binary" )
    @versionClass( version6.class )
    void getBinary( Future<Binary> binary );

    @readonly
    @name( "nested" )
    @versionClass( version1.class )
    void getNested( Future<Container.Nested> returnValue );

    /**
     * The type string uses the binary name with a $ because NestedManaged is a type nested in
     * Container.
     */
    @readonly
    @name( "nestedManaged" )
    @versionClass( version1.class )
    @managedObjectType( "com.vmware.vim.binding.test.Container$NestedManaged" )
    void getNestedManaged( @managedObjectType( "com.vmware.vim.binding.test.Container$NestedManaged" )
    Future<ManagedObjectReference> returnValue );

    @readonly
    @name( "linker" )
    @versionClass( version1.class )
    @optional
    void getLinker( @optional
    Future<Linker> returnValue );

    @readonly
    @name( "dynamo" )
    @versionClass( version1.class )
    @optional
    void getDynamo( @optional
    Future<Dynamo> returnValue );

    @readonly
    @name( "insaneFieldName" )
    @versionClass( version1.class )
    void getInsaneFieldName( Future<InsaneFieldName> returnValue );

    @wsdlName( "MakeArray" )
    @versionClass( version1.class )
    @list
    void makeArray( @versionClass( version1.class )
    @name( "val" )
    TestEnum val, @versionClass( version1.class )
    @name( "length" )
    int length, @list
    @optional
    Future<TestEnum[]> returnValue );

    @wsdlName( "Mode" )
    @versionClass( version1.class )
    void mode( @list
    @optional
    @versionClass( version1.class )
    @name( "samples" )
    TestEnum[] samples, Future<TestEnum> returnValue );

    @wsdlName( "UpdateAny" )
    @versionClass( version1.class )
    void updateAny( @versionClass( version1.class )
    @name( "val" )
    @optional
    Object val, Future<Void> returnValue );

    @wsdlName( "UpdateAnyV6" )
    @versionClass( version6.class )
    void updateAnyV6( @versionClass( version6.class )
    @name( "val" )
    Object val, Future<Void> returnValue );

    @wsdlName( "UpdateBase" )
    @versionClass( version1.class )
    void updateBase( @versionClass( version1.class )
    @name( "val" )
    Base val, Future<Void> returnValue );

    @wsdlName( "MakeSelfArray" )
    @versionClass( version1.class )
    @faults( { "InvalidRequest" } )
    @map
    void makeSelfArray( @versionClass( version1.class )
    @name( "length" )
    int length, @map
    @optional
    @managedObjectType( "com.vmware.vim.binding.test.TestObject" )
    Future<ManagedObjectReference[]> returnValue );

    /**
     * These references are typed only as the generic ManagedObject, so they are not limited to the
     * TestObject references that makeSelfArray returns.
     */
    @wsdlName( "ExpectSelfArray" )
    @versionClass( version1.class )
    @faults( { "InvalidRequest" } )
    void expectSelfArray( @versionClass( version1.class )
    @map
    @managedObjectType( "com.vmware.vim.binding.vmodl.ManagedObject" )
    @name( "testObjects" )
    ManagedObjectReference[] testObjects, Future<Void> returnValue );

    @wsdlName( "ExpectSelf" )
    @versionClass( version1.class )
    @faults( { "InvalidRequest" } )
    void expectSelf( @versionClass( version1.class )
    @managedObjectType( "com.vmware.vim.binding.vmodl.ManagedObject" )
    @name( "testObject" )
    ManagedObjectReference testObject, Future<Void> returnValue );

    @wsdlName( "BadHoodoo" )
    @versionClass( version1.class )
    @faults( { "TestFault" } )
    void badHoodoo( Future<Void> returnValue );

    @wsdlName( "PassFault" )
    @versionClass( version1.class )
    void passFault( @versionClass( version1.class )
    @name( "faultOne" )
    Exception faultOne, @versionClass( version1.class )
    @name( "faultTwo" )
    Exception faultTwo, Future<Exception> returnValue );

    @wsdlName( "UpdateNested" )
    @versionClass( version1.class )
    void updateNested( @versionClass( version1.class )
    @name( "val" )
    Container.Nested val, Future<Void> returnValue );

    @wsdlName( "Latch" )
    @versionClass( version1.class )
    void latch( @versionClass( version1.class )
    @optional
    @name( "val" )
    String val, @optional Future<String> returnValue );

    @wsdlName( "NullReturn" )
    @versionClass( version1.class )
    void nullReturn( @versionClass( version1.class )
    @name( "val" )
    Object val, Future<Object> returnValue );

    @wsdlName( "EmptyReturn" )
    @versionClass( version1.class )
    @map
    void emptyReturn( @map
    Future<int[]> returnValue );

    @wsdlName( "UpdateLinker" )
    @versionClass( version1.class )
    void updateLinker( @versionClass( version1.class )
    @name( "linker" )
    Linker linker, Future<Void> returnValue );

    @wsdlName( "UpdateDynamo" )
    @versionClass( version1.class )
    void updateDynamo( @versionClass( version1.class )
    @name( "dynamo" )
    Dynamo dynamo, Future<Void> returnValue );

    @wsdlName( "TaskMethod_Task" )
    @versionClass( version1.class )
    @task
    void taskMethod( Future<Task> returnValue );

    @wsdlName( "NonTaskMethod" )
    @versionClass( version1.class )
    void nonTaskMethod( Future<Void> returnValue );

    @wsdlName( "TestEventAnnotation" )
    @versionClass( version1.class )
    @faults( { "TestFault", "InvalidRequest" } )
    void testEventAnnotation( Future<Void> returnValue );

    @wsdlName( "InternalMethod" )
    @versionClass( version1.class )
    @internal
    void internalMethod( Future<Void> returnValue );

    @wsdlName( "Bug161795" )
    @versionClass( version1.class )
    @faults( { "AggregatorFault" } )
    void bug161795( Future<Void> returnValue );

    /**
     * The declared result is the root of the Version1/2/3DataObject chain, so an object of any of
     * the three types fits the Future.
     */
    @wsdlName( "RetrieveVersionedDataObject" )
    @versionClass( version1.class )
    void retrieveVersionedDataObject( Future<Version1DataObject> returnValue );

    @wsdlName( "RetrieveVersionedProperties" )
    @versionClass( version1.class )
    void retrieveVersionedProperties( Future<VersionedProperties> returnValue );

    @wsdlName( "WaitAWhile" )
    @versionClass( version1.class )
    void waitAWhile( @versionClass( version1.class )
    @name( "microseconds" )
    long microseconds, Future<Void> returnValue );

    @wsdlName( "TestPublicVersionedMoRef" )
    @versionClass( version4.class )
    @faults( { "TestFault" } )
    void testPublicVersionedMoRef( @versionClass( version4.class )
    @managedObjectType( "com.vmware.vim.binding.test.HostSystem" )
    @name( "moRef" )
    ManagedObjectReference moRef, Future<Void> returnValue );

    @wsdlName( "TestInternalVersionedMoRef" )
    @versionClass( version4.class )
    @internal
    @faults( { "TestFault" } )
    void testInternalVersionedMoRef( @versionClass( version4.class )
    @managedObjectType( "com.vmware.vim.binding.test.HostSystem" )
    @name( "moRef" )
    ManagedObjectReference moRef, Future<Void> returnValue );

    @wsdlName( "RetrieveSessionUserBinding" )
    @versionClass( version1.class )
    void RetrieveSessionUserBinding( Future<Version1DataObject> returnValue );

    @wsdlName( "ExpectSOAPHeaders" )
    @versionClass( version1.class )
    void ExpectSOAPHeaders( @versionClass( version1.class )
    @name( "value1" )
    String value1, @versionClass( version1.class )
    @name( "value2" )
    String value2, Future<Boolean> returnValue );

    @data
    @propertyOrder( { "preLink", "array", "postLink", "arrayLink", "arrayLaterLink", "yin", "yang", "laterArray" } )
    @versionClass( version1.class )
    @wsdlName( "TestObjectLinker" )
    public interface Linker extends DynamicData {

        // Throughout Linker, Yin and Yang, each getter and its setter carry the same annotations.
        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @optional
        @versionClass( version1.class )
        String getPreLink();

        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @optional
        @versionClass( version1.class )
        void setPreLink( String val );

        @linkable
        @map
        @optional
        @versionClass( version1.class )
        Base[] getArray();

        @linkable
        @map
        @optional
        @versionClass( version1.class )
        void setArray( Base[] val );

        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @optional
        @versionClass( version1.class )
        String getPostLink();

        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @optional
        @versionClass( version1.class )
        void setPostLink( String val );

        // This is an array of link strings with @linkType Base. Like the linkable Base arrays, it
        // is marked @map and @optional.
        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @map
        @optional
        @versionClass( version1.class )
        String[] getArrayLink();

        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @map
        @optional
        @versionClass( version1.class )
        void setArrayLink( String[] val );

        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @map
        @optional
        @versionClass( version1.class )
        String[] getArrayLaterLink();

        @link
        @linkType( "com.vmware.vim.binding.test.Base" )
        @map
        @optional
        @versionClass( version1.class )
        void setArrayLaterLink( String[] val );

        // yin and yang are @linkable but, unlike the arrays, they are not @optional.
        @linkable
        @versionClass( version1.class )
        Yin getYin();

        @linkable
        @versionClass( version1.class )
        void setYin( Yin val );

        @linkable
        @versionClass( version1.class )
        Yang getYang();

        @linkable
        @versionClass( version1.class )
        void setYang( Yang val );

        @linkable
        @map
        @optional
        @versionClass( version1.class )
        Base[] getLaterArray();

        @linkable
        @map
        @optional
        @versionClass( version1.class )
        void setLaterArray( Base[] val );

        // Yang's yin link names Yin and Yin's yang link names Yang, so the pair refer to each
        // other through strings instead of nested objects. Each also has a non-optional key.
        @data
        @propertyOrder( { "yin", "key" } )
        @versionClass( version1.class )
        @wsdlName( "TestObjectLinkerYang" )
        public interface Yang extends DynamicData {

            @link
            @linkType( "com.vmware.vim.binding.test.TestObject$Linker$Yin" )
            @optional
            @versionClass( version1.class )
            String getYin();

            @link
            @linkType( "com.vmware.vim.binding.test.TestObject$Linker$Yin" )
            @optional
            @versionClass( version1.class )
            void setYin( String val );

            @versionClass( version1.class )
            String getKey();

            @versionClass( version1.class )
            void setKey( String val );

        }

        // This mirrors Yang: @propertyOrder lists the link first and key second.
        @data
        @propertyOrder( { "yang", "key" } )
        @versionClass( version1.class )
        @wsdlName( "TestObjectLinkerYin" )
        public interface Yin extends DynamicData {

            @link
            @linkType( "com.vmware.vim.binding.test.TestObject$Linker$Yang" )
            @optional
            @versionClass( version1.class )
            String getYang();

            @link
            @linkType( "com.vmware.vim.binding.test.TestObject$Linker$Yang" )
            @optional
            @versionClass( version1.class )
            void setYang( String val );

            @versionClass( version1.class )
            String getKey();

            @versionClass( version1.class )
            void setKey( String val );

        }

    }

}
