/*
 * Identifies the app to the in-app messaging service and creates service stubs that carry that
 * identity. buildMetadata takes the API key from the app options and the package name from the
 * application context. It then adds a SHA-1 hex digest of the first signing certificate whenever
 * one can be read. createStub combines a channel with the header interceptor. If the certificate
 * cannot be read or SHA-1 is unavailable, only the certificate header is dropped.
 */
package inappmessaging;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.sqlite.factory.AppInstance;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import messagingapi.MessagingServiceGrpc;

import rpc.RpcChannel;

import rpcutil.HeaderInterceptors;

/**
 * Builds request metadata with the API key, package name and signing certificate headers.
 */
public class AppIdentityHeaders
{
    /**
     * Provides the application context and options that are consulted on every buildMetadata call.
     */
    private final AppInstance app;

    public AppIdentityHeaders(AppInstance app) {
        this.app = app;
    }

    private static String sha1Hex(Signature signature) {
        byte[] bytes = signature.toByteArray();

        try {
            bytes = MessageDigest.getInstance("SHA1").digest(bytes);
            String hex = BaseEncoding.a().o().g(bytes);
            return hex;
        } catch (NoSuchAlgorithmException e) {
            // Returning null here makes buildMetadata leave out the certificate header instead of
            // failing.
            return null;
        }
    }

    public io.grpc.v_2 buildMetadata() {
        io.grpc.v_2.d_2 marshaller = io.grpc.v_2.e;
        io.grpc.v_2.g_2 apiKeyHeader = io.grpc.v_2.g_2.e("X-Goog-Api-Key", marshaller);
        io.grpc.v_2.g_2 packageHeader = io.grpc.v_2.g_2.e("X-Android-Package", marshaller);
        io.grpc.v_2.g_2 certHeader = io.grpc.v_2.g_2.e("X-Android-Cert", marshaller);
        io.grpc.v_2 metadata = new io.grpc.v_2();
        String packageName = app.getApplicationContext().getPackageName();
        metadata.o(apiKeyHeader, app.getOptions().getApiKey());
        metadata.o(packageHeader, packageName);
        String certHash = getCertificateHash(app.getApplicationContext().getPackageManager(), packageName);
        // The certificate header is optional. If any lookup fails, the hash is null and the
        // request carries only the key and package headers.
        if (certHash != null) {
            metadata.o(certHeader, certHash);
        }

        return metadata;
    }

    public MessagingServiceGrpc.Stub createStub(RpcChannel channel, io.grpc.v_2 metadata) {
        // The stub is built over the channel combined with the header interceptor, so the metadata
        // goes with calls made through it.
        return MessagingServiceGrpc.newStub(io.grpc.e_2.b(channel, HeaderInterceptors.attach(metadata)));
    }

    public static String getCertificateHash(PackageManager packageManager, String packageName) {
        try {
            // flag 64 asks for the package's signing certificates
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length != 0) {
                    // Only the first signature is hashed; any further signers are ignored.
                    Signature signature = signatures[0];
                    if (signature != null) {
                        return sha1Hex(signature);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: no certificate hash
        }

        // Reached when package info is missing, the signatures array is null or empty, the first
        // signature is null, or the package is unknown.
        return null;
    }
}
