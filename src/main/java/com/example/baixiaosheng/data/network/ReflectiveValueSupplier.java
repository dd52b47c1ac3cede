/*
 * Produces one value on demand, chosen by a fixed integer kind. The value may be a serializer from
 * a network DTO, an API instance, a Compose strings object, or a reflectively looked-up
 * SQLiteDatabase method. The kind is set once in the constructor, so each instance always yields
 * the same kind of value each time it is invoked.
 */
package com.example.baixiaosheng.data.network;

import state.ChatUiState;
import state.ComposeStrings;

import core.ComposeHelpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import compat.ReflectiveHolder;

import functions.Callback;

/* Shared zero-argument supplier; kind selects which value is produced. */
public final class ReflectiveValueSupplier implements Callback {
    /**
     * Only kinds 0 through 28 have their own case, and any other value runs the default branch.
     */
    public final int kind;

    public ReflectiveValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Class<?> returnType;
        // Kinds 0 to 25 delegate to static factories, and every value they return comes from those
        // methods.
        switch (this.kind) {
            case 0:
                return BountyDto.mediaUrlsSerializer();
            case 1:
                return BountyDto.statusSerializer();
            case 2:
                return BountyStatus.enumSerializer();
            case 3:
                return BountySubmitDto.evidenceUrlsSerializer();
            case 4:
                return CreateBountyRequest.listSerializer();
            case 5:
                return CreateBountySubmitRequest.listSerializer();
            case 6:
                return CreatePaymentOrderRequestDto.channelSerializer();
            case 7:
                return CreatePostRequest.mediaUrlsSerializer();
            case 8:
                return CreatePostRequest.tagsSerializer();
            case 9:
                return DeleteMessageRequestDto.messageIdsSerializer();
            case 10:
                return DepositRequest.channelSerializer();
            case 11:
                return LedgerDto.typeSerializer();
            case 12:
                return LedgerType.enumSerializer();
            case 13:
                return MarkReadRequestDto.createChildSerializer();
            case 14:
                return PaymentAccountRequest.channelSerializer();
            case 15:
                return PaymentAccountResponse.channelSerializer();
            case 16:
                return PaymentChannelDto.enumSerializer();
            case 17:
                return PaymentOrderResponse.channelSerializer();
            case 18:
                return PlatformUpdateInfo.releaseNotesSerializer();
            case 19:
                return PostDto.mediaUrlsSerializer();
            case 20:
                return PostDto.tagsSerializer();
            case 21:
                return PresignUploadResponse.childSerializers2();
            case 22:
                return ProfileApi.createApi();
            case 23:
                return SupportApi.getApiService();
            case 24:
                return SupportTicketDto.messagesListSerializer();
            case 25:
                return WithdrawRequest.channelSerializer();
            case 26:
                // Kind 26 never returns a value and always throws IllegalStateException with this
                // message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27:
                // Kind 27 builds a new ComposeStrings each time it is invoked, not a shared one.
                return new ComposeStrings(ChatUiState.INSTANCE, 0);
            case 28:
                try {
                    // The lookup asks for getThreadSession with no parameters and makes it
                    // accessible. Any Throwable, including a missing method, makes this kind
                    // return null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            default:
                try {
                    // Reads the Method held lazily in ReflectiveHolder, which may be null.
                    Method method = (Method) ((ComposeHelpers) ReflectiveHolder.lazyMethod).getValue();
                    // Returns null if that method or its return type is null. Otherwise it looks
                    // up beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal)
                    // on that return type, and any lookup failure is caught below and gives null.
                    return (method == null || (returnType = method.getReturnType()) == null) ? null : returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return null;
                }
        }
    }
}
