/*
 * Maps the XML reply that answers a request. codigo is written as an attribute of the root element
 * and carries one of the constants: negative values report failures and positive values report
 * success or tell the caller what to do next. The optional message, address, port and P2P flag are
 * written as child elements.
 */
package dados;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

//Elementos do XML de retorno
@XmlRootElement
public class DadosRetorno extends DadosXML {

    /**
     * Errors run from -9 to -1 and outcomes from 1 to 6. No constant uses 0, which is the code an
     * object built with the no-argument constructor holds until setCodigo is called.
     */
    public final static int RETORNO_VERSAO_NAO_SUPORTADA        = -9;
    public final static int RETORNO_ESCRITORIO_INEXISTENTE      = -8;
    public final static int RETORNO_CLIENTE_RESTRITO            = -7;
    public final static int RETORNO_CONFIGURACAO_NAO_ENCONTRADA = -6;
    public final static int RETORNO_SERVIDOR_INDISPONIVEL       = -5;
    public final static int RETORNO_ERRO_SOCKET                 = -4;//Problemas de comunicacão entre o cliente e o servidor
    public final static int RETORNO_ERRO_REQUISICAO             = -3;//Erros referêntes à comunicacao entre o cliente e o escritorio
    public final static int RETORNO_ERRO_JAXB                   = -2;//Erros de tradução da estrutura do arquivo XML para objetos java
    public final static int RETORNO_ERRO                        = -1;//Erro no processamento   
    public final static int RETORNO_SUCESSO                     = 1;
    public final static int RETORNO_AGUARDAR                    = 2;
    public final static int RETORNO_AGUARDAR_OUTRA_NOTA         = 3;
    public final static int RETORNO_SEM_NOTAS                   = 4;
    public final static int RETORNO_ENVIAR_NOTA                 = 5;
    public final static int RETORNO_NOVA_VERSAO_DISPONIVEL      = 6;
    private int codigo;
    private String mensagem;
    private String ip;
    private int porta;
    private boolean servidorp2p;

    public DadosRetorno() {
    }

    /**
     * Sets only codigo, so mensagem stays null and ip, porta and servidorp2p keep their defaults
     * of null, 0 and false.
     */
    public DadosRetorno(int codigo) {
        this.codigo = codigo;
    }

    public DadosRetorno(int codigo, String mensagem) {
        this.codigo = codigo;
        this.mensagem = mensagem;
    }

    public int getCodigo() {
        return codigo;
    }

    @XmlAttribute
    public void setCodigo(int acodigo) {
        this.codigo = acodigo;
    }

    public String getMensagem() {
        return mensagem;
    }

    @XmlElement
    public void setMensagem(String amensagem) {
        this.mensagem = amensagem;
    }

    public String getIp() {
        return ip;
    }

    @XmlElement
    public void setIp(String aip) {
        this.ip = aip;
    }

    public int getPorta() {
        return porta;
    }

    @XmlElement
    public void setPorta(int aporta) {
        this.porta = aporta;
    }

    /**
     * The getter starts with "is", so the bean property is "servidorp2p", the same name the
     * annotated setter uses.
     */
    public boolean isServidorp2p() {
        return servidorp2p;
    }

    @XmlElement
    public void setServidorp2p(boolean servidorp2p) {
        this.servidorp2p = servidorp2p;
    }
}
